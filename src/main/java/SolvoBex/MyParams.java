/*
 * Sets the component's framework parameters: a form limit taken from MyGlb, Italian as the
 * language, and every panel option and response compression turned off.
 */
package SolvoBex;

import com.progamma.is.Params;

public final class MyParams extends Params
{
	public MyParams()
	{
		MAX_FORMS = MyGlb.MAX_FORMS;
		LANGUAGE = "ITA";
		PanelsUseTab = "NO";
		PanelsSortAlways = "NO";
		PanelNewInsertMode = "NO";
		PanelFreezeWhenHidden = "NO";
		CompressResponse = "NO";
		ResponseBufferSize = 0;
	}
}
