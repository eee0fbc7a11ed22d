/*
 * Registers the component's two timers and merges them into a host timer table. On the first merge
 * it moves the timers to free slots and shifts the matching index constants in MyGlb. The
 * constructor places the timers at the MyGlb indices. AppendTo copies them into the destination
 * table and records the shift in TIM_OFFSET, a static value shared by every instance.
 * ShiftStaticConst adds that offset to the constants through reflection. readObject and
 * writeObject carry the offset and FilledTo across serialization, so that the constants can be
 * shifted again after a restore.
 */
package SolvoBex;

import com.progamma.is.ATimer;
import com.progamma.is.Glb;
import com.progamma.is.TimerHandler;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class MyTimerHandler extends TimerHandler implements Serializable
{

	public MyTimerHandler(WebEntryPoint MainFrm)
	{
		super(MainFrm);
		// queue worker: polls the commands queue
		Timers[MyGlb.TIM_COMPUTATIMER] = new ATimer();
		Timers[MyGlb.TIM_COMPUTATIMER].iGuid = "FC04FFBC-FA55-4360-99B3-D8078B9BFC1B";
		Timers[MyGlb.TIM_COMPUTATIMER].Index = MyGlb.TIM_COMPUTATIMER;
		Timers[MyGlb.TIM_COMPUTATIMER].Code = "COMPUTATIMER";
		Timers[MyGlb.TIM_COMPUTATIMER].NumTicks = 0;
		Timers[MyGlb.TIM_COMPUTATIMER].Interval = 5;
		// daily recompute: ticks twice a minute, so that 03:00 is met
		Timers[MyGlb.TIM_DAILYCOMPUTA] = new ATimer();
		Timers[MyGlb.TIM_DAILYCOMPUTA].iGuid = "D85432D5-6C94-4760-80ED-FC30AAB1727C";
		Timers[MyGlb.TIM_DAILYCOMPUTA].Index = MyGlb.TIM_DAILYCOMPUTA;
		Timers[MyGlb.TIM_DAILYCOMPUTA].Code = "DAILYCOMPUTA";
		Timers[MyGlb.TIM_DAILYCOMPUTA].NumTicks = 0;
		Timers[MyGlb.TIM_DAILYCOMPUTA].Interval = 30;
	}

	public void AppendTo(TimerHandler Dst)
	{
		// An empty table has nothing to merge and leaves TIM_OFFSET and FilledTo untouched.
		if (Timers.length > 0)
		{
			if (TIM_OFFSET == -1)
			{
				// On the first merge the timers go after the larger of the host's length and the
				// global fill mark, and never into slot 0. For example, with a 4-slot host, this
				// handler's slots 1 and 2 land at 4 and 5.
				int idx = Math.max(Dst.Timers.length, TimerHandler.FilledTo);
				if (idx == 0)
					idx = 1;
				ATimer[] OldTimers = Dst.Timers;
				Dst.Timers = new ATimer[idx + Timers.length - 1];
				System.arraycopy(OldTimers, 0, Dst.Timers, 0, OldTimers.length);
				// index 0 holds no timer
				for (int i = 1; i < Timers.length ; i ++ )
				{
					ATimer t = Timers[i];
					if (t != null)
					{
						// A timer bound to a form also has its form index moved by the global form
						// fill mark.
						if (t.IdxForm > 0)
							t.IdxForm += Glb.FilledTo;
						t.Index = idx;
						Dst.Timers[idx++] = t;
					}
				}
			} else
			{
				// Once shifted, the MyGlb constants already point at the final slots, so the
				// constructor's timers sit at their final positions and are copied across in
				// place, from TIM_OFFSET+1 on.
				ATimer[] OldTimers = Dst.Timers;
				Dst.Timers = new ATimer[Math.max(Timers.length,OldTimers.length)];
				System.arraycopy(OldTimers, 0, Dst.Timers, 0, OldTimers.length);
				System.arraycopy(Timers, TIM_OFFSET + 1, Dst.Timers, TIM_OFFSET + 1, Timers.length - (TIM_OFFSET + 1));
			}
			TimerHandler.FilledTo = Math.max(Dst.Timers.length, TimerHandler.FilledTo);
			// shift the global constants
			if (TIM_OFFSET == -1)
			{
				// Slot 1 now carries its new index, so the offset is that index minus 1; in the
				// example, 4 gives 3. This step requires slot 1 to hold a timer.
				TIM_OFFSET = Timers[1].Index - 1;
				ShiftStaticConst(MainFrm);
			}
		}
	}

	public static void ShiftStaticConst(WebEntryPoint MainFrm)
	{
		if (TIM_OFFSET != -1)
		{
			try
			{
				String tn = "";
				if (Glb.ClassWithPackage(MainFrm.getClass()))
					tn = (MainFrm.getClass().getPackage().getName() + ".");
				// Looks up MyGlb in the entry point's package when Glb.ClassWithPackage reports
				// one, and otherwise in the default package.
				java.lang.reflect.Field[] Props = Class.forName(tn + "MyGlb").getFields();
				for (int j = 0; j < Props.length; j++)
				{
					java.lang.reflect.Field fld = Props[j];
					// Only fields starting with TIM_ and MAX_TIMERS move. A second call with the
					// same offset would shift them again, so each offset must be applied exactly
					// once.
					if (fld.getName().startsWith("TIM_") || fld.getName().equals("MAX_TIMERS"))
						fld.setInt(null, fld.getInt(null) + TIM_OFFSET);
				}
			}
			catch (Exception E)
			{
				// A reflection failure is printed and swallowed, which can leave the constants
				// unshifted or only partly shifted.
				E.printStackTrace(System.err);
			}
		}
	}

	/**
	 * The offset currently added to the MyGlb timer constants; -1 means no shift has been applied
	 * yet.
	 */
	static int TIM_OFFSET = -1;
	public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
	{
		if (TIM_OFFSET != -1)
		{
			TIM_OFFSET = -TIM_OFFSET;   // first undo the shift currently applied
			ShiftStaticConst(MainFrm);
		}
		// Reads in the same order writeObject writes: the offset first, then FilledTo.
		TIM_OFFSET = in.readInt();
		TimerHandler.FilledTo = in.readInt();
		// When the restored offset is -1, this call does nothing and the constants stay unshifted.
		ShiftStaticConst(MainFrm);
	}
	public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
	{
		out.writeInt(TIM_OFFSET);
		out.writeInt(TimerHandler.FilledTo);
	}
}
