/*
 * Holds the numeric indices the program uses for forms, command sets, commands, timers and visual
 * attributes, and moves the form indices into a shared numbering space. ShiftFrmConst adopts
 * Glb.FilledTo as the form offset once, and ShiftStaticConst then uses reflection to add that
 * offset to each public static field whose name starts with FRM_. readObject and writeObject carry
 * the offset through serialization, so a restored session first removes the offset in force and
 * then applies the saved one.
 */
package SolvoBex;

import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb extends Glb
{
	/*FORMS_INDEX*/
	static int FRM_OFFSET = -1;
	/**
	 * Form indices are numbered from 1 and get FRM_OFFSET added when shifted. MAX_FORMS lacks the
	 * FRM_ prefix, so it stays the count, 4, rather than becoming an index.
	 */
	public static int FRM_FIXSITUATION = 1;
	public static int FRM_GAPRESULFORM = 2;
	public static int FRM_CRUSCOTTO = 3;
	public static int FRM_FORMCREAFORM = 4;
	public static int MAX_FORMS = 4;
	/*END_FORMS_INDEX*/

	/*COMMANDS_INDEX*/
	/* Definitions */
	public static int CMDS_CRUSCOTTO1 = 1;
	public static int CMDS_NAVIGATION1 = 2;
	public static int MAX_COMMAND_SETS = 2;
	
	/*Commands*/
	public static int CMD_LEFTARROW1 = 1;
	/**
	 * Only FRM_ fields are shifted by this class, so these command numbers, like the timer and
	 * visual attribute groups below, keep their declared values.
	 */
	public static int CMD_FIRST2 = 2;
	public static int CMD_LDOTS2 = 3;
	public static int CMD_PREV2 = 4;
	public static int CMD_CURRENT2 = 5;
	public static int CMD_NEXT2 = 6;
	public static int CMD_RDOTS2 = 7;
	public static int CMD_LAST2 = 8;
	public static int CMD_RIGHTARROW2 = 9;
	public static int CMD_REFRESH = 10;
	public static int CMD_EXPORT1 = 11;
	public static int CMD_STAMPA2 = 12;
	public static int MAX_COMMANDS = 12;
	
	/*Indicators*/
	public static int MAX_INDICATORS = 0;
	/*END_COMMANDS_INDEX*/
	
	/*TIMERS_INDEX*/
	public static int TIM_COMPUTATIMER = 1;
	public static int TIM_DAILYCOMPUTA = 2;
	public static int MAX_TIMERS = 2;
	/*END_TIMERS_INDEX*/
	
	/*VISATTR_INDEX*/
	public static int VIS_DEFAPANESTYL = 1;
	public static int VIS_PRIMAKEYFIEL = 2;
	public static int VIS_FOREIKEYFIEL = 3;
	public static int VIS_BLOCKEFIELDS = 4;
	public static int VIS_LOOKUPFIELDS = 5;
	public static int VIS_NONNULLAFIEL = 6;
	public static int VIS_LABELFIELD = 7;
	public static int VIS_HYPERLIFIELD = 8;
	public static int VIS_IMAGEFIELD = 9;
	public static int VIS_STATICFIELD = 10;
	public static int VIS_COMMANBUTTO1 = 11;
	public static int VIS_BOTTALIGBUTT = 12;
	public static int VIS_CHECKSTYLE = 13;
	public static int VIS_PASSWORSTYLE = 14;
	public static int VIS_RADIOSTYLE = 15;
	public static int VIS_NORMALFIELDS = 16;
	public static int VIS_CUSTDATASTYL = 17;
	public static int VIS_CUSDATSTYBOO = 18;
	public static int VIS_CUSDATSTYCOM = 19;
	public static int VIS_HTMLEDITSTYL = 20;
	public static int VIS_CLICPANEICON = 21;
	public static int VIS_ALERTFIELD = 22;
	public static int VIS_ALTPULFORCON = 23;
	public static int VIS_DISMESSO = 24;
	public static int VIS_DISMESDETTAG = 25;
	public static int VIS_ALTEHEADTABE = 26;
	public static int VIS_RICRAPVISSTY = 27;
	public static int VIS_HTMLDISPSTYL = 28;
	public static int VIS_HEADERLEFT = 29;
	public static int VIS_HEADERCENTER = 30;
	public static int VIS_DEFAREPOSTYL = 31;
	public static int VIS_COMMANBUTTON = 32;
	public static int VIS_HYPERLINK = 33;
	public static int VIS_ALTEZZGIUSTA = 34;
	public static int VIS_SINLEFDOTTOP = 35;
	public static int VIS_ICONAREPORT = 36;
	public static int VIS_BORDOASINIST = 37;
	public static int VIS_BORDSOPRPUNT = 38;
	public static int VIS_SINGLELEFT = 39;
	public static int VIS_TITLE = 40;
	public static int VIS_ALTERCOLOROW = 41;
	public static int VIS_PRINT = 42;
	public static int VIS_CREAEVENTO = 43;
	public static int VIS_PERIODO = 44;
	public static int VIS_GIORNISETTIM = 45;
	public static int VIS_SEZIONGIORNO = 46;
	public static int VIS_GIORNIMESE = 47;
	public static int VIS_SFONGIORMESE = 48;
	public static int VIS_GIONONDELMES = 49;
	public static int VIS_GIORNOSELEZI = 50;
	public static int VIS_BOLDUNDERL14 = 51;
	public static int VIS_BOLD10 = 52;
	public static int VIS_BOLDUNDERL10 = 53;
	public static int VIS_BOLD12 = 54;
	public static int VIS_MAINGROUP = 55;
	public static int VIS_GAPSTYLE = 56;
	public static int VIS_INNERGROUP = 57;
	public static int VIS_INPROGRSTYLE = 58;
	public static int VIS_DAPROGRSTYLE = 59;
	public static int VIS_OKSTYLE = 60;
	public static int VIS_DACONCLSTYLE = 61;
	public static int VIS_TITOLO = 62;
	public static int VIS_FIELDHEADER = 63;
	public static int VIS_SUBREPORHEAD = 64;
	public static int VIS_BORDERSTOP = 65;
	public static int VIS_BORDLEFTRIGH = 66;
	public static int VIS_FOOTERTOP = 67;
	public static int VIS_BORDERBOTTOM = 68;
	public static int VIS_DEFAMOBISTYL = 69;
	public static int VIS_PRIKEYFIEMOB = 70;
	public static int VIS_FORKEYFIEMOB = 71;
	public static int VIS_BLOCKFIELMOB = 72;
	public static int VIS_LOOKUFIELMOB = 73;
	public static int VIS_NONNULFIEMOB = 74;
	public static int VIS_LABELFIELMOB = 75;
	public static int VIS_HYPERFIELMOB = 76;
	public static int VIS_IMAGEFIELMOB = 77;
	public static int VIS_COMMABUTTMOB = 78;
	public static int VIS_CHECKSTYLMOB = 79;
	public static int VIS_PASSWSTYLMOB = 80;
	public static int VIS_RADIOSTYLMOB = 81;
	public static int VIS_NORMAFIELMOB = 82;
	public static int VIS_HTMEDISTYMOB = 83;
	public static int VIS_SIMPLICITY = 84;
	public static int VIS_CASUAL = 85;
	public static int VIS_SEATTLE = 86;
	public static int VIS_ZEN = 87;
	public static int VIS_BOOTSTRAP = 88;
	public static int VIS_IONIC = 89;
	public static int VIS_BOOTSTRAPZEN = 90;
	public static int VIS_QUADRO = 91;
	public static int VIS_VELA = 92;
	public static int MAX_VISATTR = 92;
	/*END_VISATTR_INDEX*/
	
	/*Utility methods*/
	public static boolean ShiftFrmConst(WebEntryPoint w)
	{
		// The value -1 marks that no offset has been adopted yet. The check makes the shift happen
		// once, and the return value tells the caller whether this call did it.
		if (FRM_OFFSET == -1)
		{
			// Example: with Glb.FilledTo at 10, FRM_FIXSITUATION goes from 1 to 11 and
			// FRM_FORMCREAFORM from 4 to 14.
			FRM_OFFSET = Glb.FilledTo;
			ShiftStaticConst(w);
			return true;
		}
		return false;
	}
	
	public static void ShiftStaticConst(WebEntryPoint MainFrm)
	{
		// A zero offset would leave every value unchanged, so the reflection work is skipped.
		if (FRM_OFFSET != 0)
		{
			try
			{
				// The class is looked up by name, prefixed with the main frame's package when
				// ClassWithPackage reports one.
				String tn = (ClassWithPackage(MainFrm.getClass())) ? MainFrm.getClass().getPackage().getName() + "." : "";
				// getFields returns only public fields, so the package-private FRM_OFFSET is not
				// shifted itself, even though its name starts with FRM_.
				Field[] props = Class.forName(tn + "MyGlb").getFields();
				for (int j = 0; j < props.length; j++)
				{
					Field p = props[j];
					if (p.getName().startsWith("FRM_"))
						p.setInt(null, p.getInt(null) + FRM_OFFSET);
				}

			}
			catch (Exception e)
			{
				// Errors are printed and swallowed, and fields adjusted before the failure keep
				// their new values.
				e.printStackTrace(System.err);
			}
		}
	}

	public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception
	{
		// An offset other than 0 or -1 is currently applied, so it is removed first by shifting
		// with its negation. With a live offset of 10 and a saved offset of 7, FRM_CRUSCOTTO goes
		// from 13 to 3 and then to 10.
		if (FRM_OFFSET != 0 && FRM_OFFSET != -1)
		{
			FRM_OFFSET = -FRM_OFFSET;
			ShiftStaticConst(MainFrm);
		}
		// The saved offset is read from the stream at the position where writeObject wrote it.
		FRM_OFFSET = in.readInt();
		ShiftStaticConst(MainFrm);
	}

	public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception
	{
		// Only the offset is written, because readObject rebuilds the shifted values from it.
		out.writeInt(FRM_OFFSET);
	}
}
