/*
 * Binds the framework's role handling to the component's entry point without adding anything.
 */
package SolvoBex;

import com.progamma.is.Roles;

public final class MyRoles extends Roles
{
	public MyRoles(MyWebEntryPoint MainFrm)
	{
		super(MainFrm);
	}
}
