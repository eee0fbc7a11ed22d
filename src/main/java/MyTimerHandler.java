/*
 * Declares this application's timers and merges them into another timer handler, renumbering them
 * to follow the slots already used there. The constructor fills one slot per timer and leaves slot
 * 0 empty; each timer gets a code, a tick count of zero and either an Interval or a MilliSec
 * period. The first time AppendTo runs, it records the shift in TIM_OFFSET and ShiftStaticConst
 * adds it to the timer constants of MyGlb, so code that indexes with those constants finds the
 * moved entries. The static readObject and writeObject take MainFrm and a stream explicitly, so
 * they are not Java's serialization hooks and must be called by their owner.
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class MyTimerHandler extends com.progamma.is.TimerHandler implements Serializable
{

	public MyTimerHandler(com.progamma.is.WebEntryPoint MainFrm)
	{
		super(MainFrm);
		Timers[MyGlb.TIM_CLOSFORMTIME] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_CLOSFORMTIME].iGuid = "CF90B0B5-EB85-4177-80A5-EF2F0AFD0D17";
		// Only this timer is given a form index here; the others set no IdxForm.
		Timers[MyGlb.TIM_CLOSFORMTIME].IdxForm = MyGlb.FRM_CONFIGURATIO;
		Timers[MyGlb.TIM_CLOSFORMTIME].Index = MyGlb.TIM_CLOSFORMTIME;
		Timers[MyGlb.TIM_CLOSFORMTIME].Code = "CLOSFORMTIME";
		Timers[MyGlb.TIM_CLOSFORMTIME].NumTicks = 0;
		Timers[MyGlb.TIM_CLOSFORMTIME].Interval = 1;
		Timers[MyGlb.TIM_RICERCPERSON] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_RICERCPERSON].iGuid = "101C3A01-6CF2-4AD8-AC6B-B776B458E56C";
		Timers[MyGlb.TIM_RICERCPERSON].Index = MyGlb.TIM_RICERCPERSON;
		Timers[MyGlb.TIM_RICERCPERSON].Code = "RICERCPERSON";
		Timers[MyGlb.TIM_RICERCPERSON].NumTicks = 0;
		Timers[MyGlb.TIM_RICERCPERSON].MilliSec = 50;
		Timers[MyGlb.TIM_RICERCATF] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_RICERCATF].iGuid = "E341E6EE-AB6F-4D7E-B894-864EC45635A5";
		Timers[MyGlb.TIM_RICERCATF].Index = MyGlb.TIM_RICERCATF;
		Timers[MyGlb.TIM_RICERCATF].Code = "RICERCATF";
		Timers[MyGlb.TIM_RICERCATF].NumTicks = 0;
		Timers[MyGlb.TIM_RICERCATF].MilliSec = 50;
		Timers[MyGlb.TIM_RICETIPIPERS] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_RICETIPIPERS].iGuid = "B3578E66-A5B0-4ED4-AD8B-E13313A456E1";
		Timers[MyGlb.TIM_RICETIPIPERS].Index = MyGlb.TIM_RICETIPIPERS;
		Timers[MyGlb.TIM_RICETIPIPERS].Code = "RICETIPIPERS";
		Timers[MyGlb.TIM_RICETIPIPERS].NumTicks = 0;
		Timers[MyGlb.TIM_RICETIPIPERS].MilliSec = 50;
		Timers[MyGlb.TIM_RICERCFUNZIO] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_RICERCFUNZIO].iGuid = "1EB00E06-73E2-42E1-AA7A-3AFEB82F0B59";
		Timers[MyGlb.TIM_RICERCFUNZIO].Index = MyGlb.TIM_RICERCFUNZIO;
		Timers[MyGlb.TIM_RICERCFUNZIO].Code = "RICERCFUNZIO";
		Timers[MyGlb.TIM_RICERCFUNZIO].NumTicks = 0;
		Timers[MyGlb.TIM_RICERCFUNZIO].MilliSec = 50;
		Timers[MyGlb.TIM_ACTBUTRICALL] = new com.progamma.is.ATimer();
		Timers[MyGlb.TIM_ACTBUTRICALL].iGuid = "7C14E9C2-5313-4EDE-BE89-56A6F4A853E3";
		Timers[MyGlb.TIM_ACTBUTRICALL].Index = MyGlb.TIM_ACTBUTRICALL;
		Timers[MyGlb.TIM_ACTBUTRICALL].Code = "ACTBUTRICALL";
		Timers[MyGlb.TIM_ACTBUTRICALL].NumTicks = 0;
		Timers[MyGlb.TIM_ACTBUTRICALL].Interval = 2;
	}

	public void AppendTo(com.progamma.is.TimerHandler Dst)
	{
		if (Timers.length > 0)
		{
			if (TIM_OFFSET == -1)
			{
				// Example: a destination with 4 slots, FilledTo 3 and 7 local slots (0 to 6) gives
				// idx 4 and a new array of 4 + 7 - 1 = 10, so local timers 1 to 6 land in slots 4
				// to 9. idx is raised to at least 1 because slot 0 holds no timer.
				int idx = Math.max(Dst.Timers.length, com.progamma.is.TimerHandler.FilledTo);
				if (idx == 0)
					idx = 1;
				com.progamma.is.ATimer[] OldTimers = Dst.Timers;
				Dst.Timers = new com.progamma.is.ATimer[idx + Timers.length - 1];
				System.arraycopy(OldTimers, 0, Dst.Timers, 0, OldTimers.length);
				// Parto da 1: l'indice 0 non contiene timer
				for (int i = 1; i < Timers.length ; i ++ )
				{
					com.progamma.is.ATimer t = Timers[i];
					if (t != null)
					{
						// A form index of 0 is not shifted; positive ones are moved past the forms
						// already counted in Glb.FilledTo.
						if (t.IdxForm > 0)
							t.IdxForm += com.progamma.is.Glb.FilledTo;
						t.Index = idx;
						Dst.Timers[idx++] = t;
					}
				}
			} else
			{
				// Once the offset is known, the local timers above TIM_OFFSET are copied into the
				// same positions without being renumbered.
				com.progamma.is.ATimer[] OldTimers = Dst.Timers;
				Dst.Timers = new com.progamma.is.ATimer[Math.max(Timers.length,OldTimers.length)];
				System.arraycopy(OldTimers, 0, Dst.Timers, 0, OldTimers.length);
				System.arraycopy(Timers, TIM_OFFSET + 1, Dst.Timers, TIM_OFFSET + 1, Timers.length - (TIM_OFFSET + 1));
			}
			com.progamma.is.TimerHandler.FilledTo = Math.max(Dst.Timers.length, com.progamma.is.TimerHandler.FilledTo);
			// Aggiorna le costanti globali
			if (TIM_OFFSET == -1)
			{
				// Timer 1 was just given index idx, so in the example above the offset is 4 - 1 =
				// 3, which ShiftStaticConst then adds to every TIM_ constant and to MAX_TIMERS.
				TIM_OFFSET = Timers[1].Index - 1;
				ShiftStaticConst(MainFrm);
			}
		}
	}

	public static void ShiftStaticConst(com.progamma.is.WebEntryPoint MainFrm)
	{
		if (TIM_OFFSET != -1)
		{
			try
			{
				String tn = "";
				if (com.progamma.is.Glb.ClassWithPackage(MainFrm.getClass()))
					tn = (MainFrm.getClass().getPackage().getName() + "."); //$NON-NLS-1$
				java.lang.reflect.Field[] Props = Class.forName(tn + "MyGlb").getFields(); //$NON-NLS-1$
				for (int j = 0; j < Props.length; j++)
				{
					java.lang.reflect.Field fld = Props[j];
					if (fld.getName().startsWith("TIM_") || fld.getName().equals("MAX_TIMERS"))   //$NON-NLS-1$   //$NON-NLS-2$
						fld.setInt(null, fld.getInt(null) + TIM_OFFSET);
				}
			}
			catch (Exception E)
			{
				E.printStackTrace(System.err);
			}
		}
	}

	/**
	 * A value of -1 means the MyGlb constants are unshifted; any other value is the amount
	 * currently added to them.
	 */
	static int TIM_OFFSET = -1;
	public static void readObject(com.progamma.is.WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
	{
		if (TIM_OFFSET != -1)
		{
			TIM_OFFSET = -TIM_OFFSET;   // la prima volta, viene dato il valore negativo di quello che va tolto
			ShiftStaticConst(MainFrm);
		}
		// The stream must be read in the order writeObject writes it: the offset, then FilledTo.
		TIM_OFFSET = in.readInt();
		com.progamma.is.TimerHandler.FilledTo = in.readInt();
		ShiftStaticConst(MainFrm);
	}
	public static void writeObject(com.progamma.is.WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
	{
		out.writeInt(TIM_OFFSET);
		out.writeInt(com.progamma.is.TimerHandler.FilledTo);
	}
}
