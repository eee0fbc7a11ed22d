/**
 * Gives the framework parameters the form limit MyGlb.MAX_FORMS.
 */
public final class MyParams extends com.progamma.is.Params
{
	public MyParams()
	{
		MAX_FORMS = MyGlb.MAX_FORMS;
	}
}
