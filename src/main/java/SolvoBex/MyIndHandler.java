/*
 * Plugs the component's status-bar indicator handling into the framework's IndHandler base, with
 * static read and write routines that persist no state.
 */
package SolvoBex;

import com.progamma.is.IndHandler;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class MyIndHandler extends IndHandler implements Serializable
{
	// no status-bar indicators (MyGlb.MAX_INDICATORS = 0): nothing to shift or to serialize
	public MyIndHandler(WebEntryPoint MainFrm)
	{
		super(MainFrm);
	}

	public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
	{
	}

	public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
	{
	}
}
