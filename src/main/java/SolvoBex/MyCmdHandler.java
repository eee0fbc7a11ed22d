/*
 * Defines two toolbars for the Cruscotto form, a nine-command pager and a set with refresh, export
 * and print, then merges them into a host command handler. AppendTo appends this handler's sets
 * and commands to the host arrays after the entries already present and renumbers each Index. On
 * the first merge it records how far the entries moved and shifts the CMDS_ and CMD_ constants of
 * MyGlb by that amount through reflection, so code using those constants reaches the merged slots.
 * The offsets and the fill counts of CmdHandler are static and shared by every instance.
 * writeObject saves them, and readObject restores them and re-applies the shift.
 */
package SolvoBex;

import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyCmdHandler extends CmdHandler implements Serializable {


	/**
	 * Fills CmdSets and CmdLin at the slots named by MyGlb; slot 0 is never filled, matching
	 * AppendTo, which copies from index 1.
	 */
	public MyCmdHandler(WebEntryPoint p) {
		super(p);
		// toolbars of the Cruscotto form: the pager and the dashboard's commands
		CmdSets[MyGlb.CMDS_NAVIGATION1] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].iGuid = "14F4DFAB-AEF3-45E4-975C-5E104CBC25C7";
		CmdSets[MyGlb.CMDS_NAVIGATION1].IdxForm = MyGlb.FRM_CRUSCOTTO;
		CmdSets[MyGlb.CMDS_NAVIGATION1].Accell = "N";
		CmdSets[MyGlb.CMDS_NAVIGATION1].ToolCont = 0;
		CmdSets[MyGlb.CMDS_NAVIGATION1].Index = MyGlb.CMDS_NAVIGATION1;
		CmdSets[MyGlb.CMDS_NAVIGATION1].InitStatus(true,true,false);

		// Nine must match the nine AddCommand calls below, whose order is the order of the
		// commands inside the set.
		CmdSets[MyGlb.CMDS_NAVIGATION1].SetNumCommands(9);
		CmdSets[MyGlb.CMDS_NAVIGATION1].Caption = "Navigazione";
		CmdSets[MyGlb.CMDS_NAVIGATION1].ToolTip = "";
		CmdSets[MyGlb.CMDS_NAVIGATION1].Level = 1;
		CmdSets[MyGlb.CMDS_NAVIGATION1].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_NAVIGATION1].IsMenu = false;
		CmdSets[MyGlb.CMDS_NAVIGATION1].IsToolbar = true;
		CmdSets[MyGlb.CMDS_NAVIGATION1].ShowNames = false;
		CmdSets[MyGlb.CMDS_NAVIGATION1].Code = "NAVIGATION1";

		// Each command follows the same pattern: it is stored in CmdLin at its MyGlb slot, added
		// to its set, linked back through Parent, and given an Index equal to that slot; AppendTo
		// later rewrites Index to the merged position.
		CmdLin[MyGlb.CMD_LEFTARROW1] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_LEFTARROW1]);
		CmdLin[MyGlb.CMD_LEFTARROW1].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_LEFTARROW1].Accell = "L";
		CmdLin[MyGlb.CMD_LEFTARROW1].iGuid = "3821A5AF-7500-4260-95F8-F47EF39D4CEB";
		CmdLin[MyGlb.CMD_LEFTARROW1].Caption = "«";
		CmdLin[MyGlb.CMD_LEFTARROW1].ToolTip = "Pagina precedente";
		CmdLin[MyGlb.CMD_LEFTARROW1].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_LEFTARROW1].IsMenu = false;
		CmdLin[MyGlb.CMD_LEFTARROW1].IsToolbar = true;
		CmdLin[MyGlb.CMD_LEFTARROW1].ShowNames = false;
		CmdLin[MyGlb.CMD_LEFTARROW1].ToolName = "Indietro";
		CmdLin[MyGlb.CMD_LEFTARROW1].UseHilight = false;
		CmdLin[MyGlb.CMD_LEFTARROW1].Code = "LEFTARROW1";
		CmdLin[MyGlb.CMD_LEFTARROW1].Index = MyGlb.CMD_LEFTARROW1;
		CmdLin[MyGlb.CMD_LEFTARROW1].Level = 2;
		CmdLin[MyGlb.CMD_LEFTARROW1].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_FIRST2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_FIRST2]);
		CmdLin[MyGlb.CMD_FIRST2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_FIRST2].Accell = "F";
		CmdLin[MyGlb.CMD_FIRST2].iGuid = "B3F463FA-770F-4E8E-9F73-D09114C5C88C";
		CmdLin[MyGlb.CMD_FIRST2].Caption = "1";
		CmdLin[MyGlb.CMD_FIRST2].ToolTip = "Prima pagina";
		CmdLin[MyGlb.CMD_FIRST2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_FIRST2].IsMenu = false;
		CmdLin[MyGlb.CMD_FIRST2].IsToolbar = true;
		CmdLin[MyGlb.CMD_FIRST2].ShowNames = false;
		CmdLin[MyGlb.CMD_FIRST2].ToolName = "Prima";
		CmdLin[MyGlb.CMD_FIRST2].UseHilight = false;
		CmdLin[MyGlb.CMD_FIRST2].Code = "FIRST2";
		CmdLin[MyGlb.CMD_FIRST2].Index = MyGlb.CMD_FIRST2;
		CmdLin[MyGlb.CMD_FIRST2].Level = 2;
		CmdLin[MyGlb.CMD_FIRST2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_LDOTS2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_LDOTS2]);
		CmdLin[MyGlb.CMD_LDOTS2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_LDOTS2].Accell = "D";
		CmdLin[MyGlb.CMD_LDOTS2].iGuid = "7E088263-58A9-4A0A-93AF-1531DA982774";
		CmdLin[MyGlb.CMD_LDOTS2].Caption = "...";
		CmdLin[MyGlb.CMD_LDOTS2].ToolTip = "";
		CmdLin[MyGlb.CMD_LDOTS2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_LDOTS2].IsMenu = false;
		CmdLin[MyGlb.CMD_LDOTS2].IsToolbar = true;
		CmdLin[MyGlb.CMD_LDOTS2].ShowNames = false;
		CmdLin[MyGlb.CMD_LDOTS2].ToolName = "...";
		CmdLin[MyGlb.CMD_LDOTS2].UseHilight = false;
		CmdLin[MyGlb.CMD_LDOTS2].Code = "LDOTS2";
		CmdLin[MyGlb.CMD_LDOTS2].Index = MyGlb.CMD_LDOTS2;
		CmdLin[MyGlb.CMD_LDOTS2].Level = 2;
		CmdLin[MyGlb.CMD_LDOTS2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_PREV2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_PREV2]);
		CmdLin[MyGlb.CMD_PREV2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_PREV2].Accell = "P";
		CmdLin[MyGlb.CMD_PREV2].iGuid = "F04852B5-7036-4E26-A1FC-490BAA7E1684";
		CmdLin[MyGlb.CMD_PREV2].Caption = "";
		CmdLin[MyGlb.CMD_PREV2].ToolTip = "";
		CmdLin[MyGlb.CMD_PREV2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_PREV2].IsMenu = false;
		CmdLin[MyGlb.CMD_PREV2].IsToolbar = true;
		CmdLin[MyGlb.CMD_PREV2].ShowNames = false;
		CmdLin[MyGlb.CMD_PREV2].ToolName = "Prec";
		CmdLin[MyGlb.CMD_PREV2].UseHilight = false;
		CmdLin[MyGlb.CMD_PREV2].Code = "PREV2";
		CmdLin[MyGlb.CMD_PREV2].Index = MyGlb.CMD_PREV2;
		CmdLin[MyGlb.CMD_PREV2].Level = 2;
		CmdLin[MyGlb.CMD_PREV2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_CURRENT2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_CURRENT2]);
		CmdLin[MyGlb.CMD_CURRENT2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_CURRENT2].Accell = "C";
		CmdLin[MyGlb.CMD_CURRENT2].iGuid = "FED7152E-E290-4A38-B441-811E2B8044B5";
		CmdLin[MyGlb.CMD_CURRENT2].Caption = "";
		CmdLin[MyGlb.CMD_CURRENT2].ToolTip = "Pagina corrente";
		CmdLin[MyGlb.CMD_CURRENT2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CURRENT2].IsMenu = false;
		CmdLin[MyGlb.CMD_CURRENT2].IsToolbar = true;
		CmdLin[MyGlb.CMD_CURRENT2].ShowNames = false;
		CmdLin[MyGlb.CMD_CURRENT2].ToolName = "Corrente";
		CmdLin[MyGlb.CMD_CURRENT2].UseHilight = false;
		CmdLin[MyGlb.CMD_CURRENT2].Code = "CURRENT2";
		CmdLin[MyGlb.CMD_CURRENT2].Index = MyGlb.CMD_CURRENT2;
		CmdLin[MyGlb.CMD_CURRENT2].Level = 2;
		CmdLin[MyGlb.CMD_CURRENT2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_NEXT2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_NEXT2]);
		CmdLin[MyGlb.CMD_NEXT2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_NEXT2].Accell = "N";
		CmdLin[MyGlb.CMD_NEXT2].iGuid = "95825CD4-76FC-44E6-A5D7-EBFB004478E1";
		CmdLin[MyGlb.CMD_NEXT2].Caption = "";
		CmdLin[MyGlb.CMD_NEXT2].ToolTip = "";
		CmdLin[MyGlb.CMD_NEXT2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_NEXT2].IsMenu = false;
		CmdLin[MyGlb.CMD_NEXT2].IsToolbar = true;
		CmdLin[MyGlb.CMD_NEXT2].ShowNames = false;
		CmdLin[MyGlb.CMD_NEXT2].ToolName = "Succ";
		CmdLin[MyGlb.CMD_NEXT2].UseHilight = false;
		CmdLin[MyGlb.CMD_NEXT2].Code = "NEXT2";
		CmdLin[MyGlb.CMD_NEXT2].Index = MyGlb.CMD_NEXT2;
		CmdLin[MyGlb.CMD_NEXT2].Level = 2;
		CmdLin[MyGlb.CMD_NEXT2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_RDOTS2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_RDOTS2]);
		CmdLin[MyGlb.CMD_RDOTS2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_RDOTS2].Accell = "O";
		CmdLin[MyGlb.CMD_RDOTS2].iGuid = "7E2EB94A-8316-447D-95A0-8CFE273A9AB1";
		CmdLin[MyGlb.CMD_RDOTS2].Caption = "...";
		CmdLin[MyGlb.CMD_RDOTS2].ToolTip = "";
		CmdLin[MyGlb.CMD_RDOTS2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_RDOTS2].IsMenu = false;
		CmdLin[MyGlb.CMD_RDOTS2].IsToolbar = true;
		CmdLin[MyGlb.CMD_RDOTS2].ShowNames = false;
		CmdLin[MyGlb.CMD_RDOTS2].ToolName = "...";
		CmdLin[MyGlb.CMD_RDOTS2].UseHilight = false;
		CmdLin[MyGlb.CMD_RDOTS2].Code = "RDOTS2";
		CmdLin[MyGlb.CMD_RDOTS2].Index = MyGlb.CMD_RDOTS2;
		CmdLin[MyGlb.CMD_RDOTS2].Level = 2;
		CmdLin[MyGlb.CMD_RDOTS2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_LAST2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_LAST2]);
		CmdLin[MyGlb.CMD_LAST2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_LAST2].Accell = "U";
		CmdLin[MyGlb.CMD_LAST2].iGuid = "D6445E6A-2610-4346-8451-622BD372294F";
		CmdLin[MyGlb.CMD_LAST2].Caption = "";
		CmdLin[MyGlb.CMD_LAST2].ToolTip = "Ultima pagina";
		CmdLin[MyGlb.CMD_LAST2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_LAST2].IsMenu = false;
		CmdLin[MyGlb.CMD_LAST2].IsToolbar = true;
		CmdLin[MyGlb.CMD_LAST2].ShowNames = false;
		CmdLin[MyGlb.CMD_LAST2].ToolName = "Ultima";
		CmdLin[MyGlb.CMD_LAST2].UseHilight = false;
		CmdLin[MyGlb.CMD_LAST2].Code = "LAST2";
		CmdLin[MyGlb.CMD_LAST2].Index = MyGlb.CMD_LAST2;
		CmdLin[MyGlb.CMD_LAST2].Level = 2;
		CmdLin[MyGlb.CMD_LAST2].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_RIGHTARROW2] = new ACommand();
		CmdSets[MyGlb.CMDS_NAVIGATION1].AddCommand(CmdLin[MyGlb.CMD_RIGHTARROW2]);
		CmdLin[MyGlb.CMD_RIGHTARROW2].Parent = CmdSets[MyGlb.CMDS_NAVIGATION1];
		CmdLin[MyGlb.CMD_RIGHTARROW2].Accell = "R";
		CmdLin[MyGlb.CMD_RIGHTARROW2].iGuid = "825FD069-E86C-4388-BA42-3C3F8CA98EEC";
		CmdLin[MyGlb.CMD_RIGHTARROW2].Caption = "»";
		CmdLin[MyGlb.CMD_RIGHTARROW2].ToolTip = "Pagina successiva";
		CmdLin[MyGlb.CMD_RIGHTARROW2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_RIGHTARROW2].IsMenu = false;
		CmdLin[MyGlb.CMD_RIGHTARROW2].IsToolbar = true;
		CmdLin[MyGlb.CMD_RIGHTARROW2].ShowNames = false;
		CmdLin[MyGlb.CMD_RIGHTARROW2].ToolName = "Avanti";
		CmdLin[MyGlb.CMD_RIGHTARROW2].UseHilight = false;
		CmdLin[MyGlb.CMD_RIGHTARROW2].Code = "RIGHTARROW2";
		CmdLin[MyGlb.CMD_RIGHTARROW2].Index = MyGlb.CMD_RIGHTARROW2;
		CmdLin[MyGlb.CMD_RIGHTARROW2].Level = 2;
		CmdLin[MyGlb.CMD_RIGHTARROW2].InitStatus(true,true,false);
		// The second set belongs to the same form, and its commands are numbered in CmdLin after
		// the nine pager commands.
		CmdSets[MyGlb.CMDS_CRUSCOTTO1] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].iGuid = "0BB3CD0F-18C0-4A12-AF64-D27ADF581816";
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].IdxForm = MyGlb.FRM_CRUSCOTTO;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].Accell = "C";
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].ToolCont = 0;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].Index = MyGlb.CMDS_CRUSCOTTO1;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].InitStatus(true,true,false);

		// Three must match the three AddCommand calls for refresh, export and print below.
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].SetNumCommands(3);
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].Caption = "Cruscotto";
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].ToolTip = "";
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].Level = 1;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].IsMenu = false;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].IsToolbar = true;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].ShowNames = false;
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].Code = "CRUSCOTTO1";

		CmdLin[MyGlb.CMD_REFRESH] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].AddCommand(CmdLin[MyGlb.CMD_REFRESH]);
		CmdLin[MyGlb.CMD_REFRESH].Parent = CmdSets[MyGlb.CMDS_CRUSCOTTO1];
		CmdLin[MyGlb.CMD_REFRESH].Accell = "A";
		CmdLin[MyGlb.CMD_REFRESH].iGuid = "09DA7918-39E2-4E1F-A6B8-F6443D60B06A";
		CmdLin[MyGlb.CMD_REFRESH].Caption = "{{icon-fa-refresh}} Aggiorna";
		CmdLin[MyGlb.CMD_REFRESH].ToolTip = "Ricarica i risultati";
		CmdLin[MyGlb.CMD_REFRESH].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_REFRESH].IsMenu = false;
		CmdLin[MyGlb.CMD_REFRESH].IsToolbar = true;
		CmdLin[MyGlb.CMD_REFRESH].ShowNames = false;
		CmdLin[MyGlb.CMD_REFRESH].ToolName = "Aggiorna";
		CmdLin[MyGlb.CMD_REFRESH].UseHilight = false;
		CmdLin[MyGlb.CMD_REFRESH].Code = "REFRESH";
		CmdLin[MyGlb.CMD_REFRESH].Index = MyGlb.CMD_REFRESH;
		CmdLin[MyGlb.CMD_REFRESH].Level = 2;
		CmdLin[MyGlb.CMD_REFRESH].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_EXPORT1] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].AddCommand(CmdLin[MyGlb.CMD_EXPORT1]);
		CmdLin[MyGlb.CMD_EXPORT1].Parent = CmdSets[MyGlb.CMDS_CRUSCOTTO1];
		CmdLin[MyGlb.CMD_EXPORT1].Accell = "E";
		CmdLin[MyGlb.CMD_EXPORT1].iGuid = "CFECC7E7-8F65-4716-A6BD-A4BA64DB48B4";
		CmdLin[MyGlb.CMD_EXPORT1].Caption = "{{icon-fa-download}} Esporta";
		CmdLin[MyGlb.CMD_EXPORT1].ToolTip = "Esporta i risultati";
		CmdLin[MyGlb.CMD_EXPORT1].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_EXPORT1].IsMenu = false;
		CmdLin[MyGlb.CMD_EXPORT1].IsToolbar = true;
		CmdLin[MyGlb.CMD_EXPORT1].ShowNames = false;
		CmdLin[MyGlb.CMD_EXPORT1].ToolName = "Esporta";
		CmdLin[MyGlb.CMD_EXPORT1].UseHilight = false;
		CmdLin[MyGlb.CMD_EXPORT1].Code = "EXPORT1";
		CmdLin[MyGlb.CMD_EXPORT1].Index = MyGlb.CMD_EXPORT1;
		CmdLin[MyGlb.CMD_EXPORT1].Level = 2;
		CmdLin[MyGlb.CMD_EXPORT1].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_STAMPA2] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTO1].AddCommand(CmdLin[MyGlb.CMD_STAMPA2]);
		CmdLin[MyGlb.CMD_STAMPA2].Parent = CmdSets[MyGlb.CMDS_CRUSCOTTO1];
		CmdLin[MyGlb.CMD_STAMPA2].Accell = "S";
		CmdLin[MyGlb.CMD_STAMPA2].iGuid = "1E2F117B-1DF5-41E6-97B3-68694838C0FC";
		CmdLin[MyGlb.CMD_STAMPA2].Caption = "{{icon-fa-print}} Stampa";
		CmdLin[MyGlb.CMD_STAMPA2].ToolTip = "Stampa il cruscotto";
		CmdLin[MyGlb.CMD_STAMPA2].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_STAMPA2].IsMenu = false;
		CmdLin[MyGlb.CMD_STAMPA2].IsToolbar = true;
		CmdLin[MyGlb.CMD_STAMPA2].ShowNames = false;
		CmdLin[MyGlb.CMD_STAMPA2].ToolName = "Stampa";
		CmdLin[MyGlb.CMD_STAMPA2].UseHilight = false;
		CmdLin[MyGlb.CMD_STAMPA2].Code = "STAMPA2";
		CmdLin[MyGlb.CMD_STAMPA2].Index = MyGlb.CMD_STAMPA2;
		CmdLin[MyGlb.CMD_STAMPA2].Level = 2;
		CmdLin[MyGlb.CMD_STAMPA2].InitStatus(true,true,false);

	}

	/**
	 * -1 means no merge has happened yet. After the first AppendTo, these hold how far the MyGlb
	 * constants were shifted, and as statics they are shared by all instances.
	 */
	static int CMDS_OFFSET = -1;
	static int CMD_OFFSET = -1;

	/**
	 * Sets and commands are merged independently, with their own offsets and their own FilledTo
	 * entries, 0 for sets and 1 for commands.
	 */
	public void AppendTo(CmdHandler Dst){

		if(CmdSets.length>0){
			if (CMDS_OFFSET == -1){

				// Appending starts at the larger of the host length and the global fill count, so
				// entries placed by an earlier handler are not overwritten; 0 becomes 1 because
				// slot 0 stays unused.
				int idx = Math.max(Dst.CmdSets.length,CmdHandler.FilledTo[0]);
				if (idx == 0) idx = 1;
				//copy commandset
				ACommand []oldCmdSets = Dst.CmdSets;
				// Sizing example: with the host at length 5 and a fill count of 5, this handler's
				// three slots (one unused plus two sets) give a new length of 5 + 3 - 1 = 7, and
				// the two sets land in slots 5 and 6.
				Dst.CmdSets = new ACommand[idx + CmdSets.length -1];
				System.arraycopy(oldCmdSets,0,Dst.CmdSets,0,oldCmdSets.length);

				for(int i=1;i<CmdSets.length;  i++){
					ACommand c = CmdSets[i];
					if (c != null){
						// Form indices above 0 are moved by Glb.FilledTo into the host's form
						// numbering; 0 is left as it is.
						if (c.IdxForm>0) c.IdxForm += Glb.FilledTo;
						c.Index = idx;
						Dst.CmdSets[idx++] = c;
					}

				}

			}
			else {
				// Once the constants are shifted, a newly built handler already stores its sets at
				// their merged slots, so the range from CMDS_OFFSET + 1 is copied to the same
				// positions without renumbering.
				ACommand []oldCmdSets = Dst.CmdSets;
				Dst.CmdSets = new ACommand[Math.max(CmdSets.length,oldCmdSets.length)];
				System.arraycopy(oldCmdSets,0,Dst.CmdSets,0,oldCmdSets.length);

				//copy hardcoded range
				System.arraycopy(CmdSets,CMDS_OFFSET+1,Dst.CmdSets,CMDS_OFFSET+1,CmdSets.length-(CMDS_OFFSET+1));
			}

			// The global fill count keeps the largest length seen, which is where the next handler
			// appended for the first time will start.
			CmdHandler.FilledTo[0] = Math.max(Dst.CmdSets.length,CmdHandler.FilledTo[0]);

			if (CMDS_OFFSET == -1){
				// The offset comes from the Index just rewritten for slot 1; if the first set
				// landed at 5, the offset is 4 and a constant of 1 becomes 5. CmdSets[1] must
				// therefore be filled.
				CMDS_OFFSET = CmdSets[1].Index-1;
				ShiftStaticConstCmdSet(MainFrm);
			}

		}


		if(CmdLin.length>0){

			if (CMD_OFFSET == -1){

				// Same starting rule as for sets, but using the commands' own fill count,
				// FilledTo[1].
				int idx = Math.max(Dst.CmdLin.length,CmdHandler.FilledTo[1]);
				if (idx == 0) idx = 1; //offset is 1
				//copy commands
				ACommand []oldCmdLin = Dst.CmdLin;
				Dst.CmdLin = new ACommand[idx + CmdLin.length -1];
				System.arraycopy(oldCmdLin,0,Dst.CmdLin,0,oldCmdLin.length);

				for(int i=1;i<CmdLin.length;  i++){
					ACommand c = CmdLin[i];
					if (c != null){
						if (c.IdxForm>0) c.IdxForm += Glb.FilledTo;
						c.Index = idx;
						Dst.CmdLin[idx++] = c;
					}

				}


			}
			else {
				ACommand []oldCmdLin = Dst.CmdLin;
				Dst.CmdLin = new ACommand[Math.max(CmdLin.length,oldCmdLin.length)];
				System.arraycopy(oldCmdLin,0,Dst.CmdLin,0,oldCmdLin.length);

				//copy hardcoded range
				System.arraycopy(CmdLin,CMD_OFFSET+1,Dst.CmdLin,CMD_OFFSET+1,CmdLin.length-(CMD_OFFSET+1));
			}

			CmdHandler.FilledTo[1] = Math.max(Dst.CmdLin.length,CmdHandler.FilledTo[1]);

			if (CMD_OFFSET == -1){
				// Example: if the first command landed in slot 12, the offset is 11, and every
				// CMD_ constant and MAX_COMMANDS grows by 11.
				CMD_OFFSET = CmdLin[1].Index-1;
				ShiftStaticConstCmdLin(MainFrm);
			}

		}

	}

	/**
	 * Adds CMDS_OFFSET to every public field of MyGlb whose name starts with CMDS_, and to
	 * MAX_COMMAND_SETS. MyGlb is looked up in the entry point's package when Glb.ClassWithPackage
	 * requires it. Each call adds the offset again, so two calls shift twice.
	 */
	public static void ShiftStaticConstCmdSet(WebEntryPoint MainFrm) {
		//shifts the command set constants of MyGlb by CMDS_OFFSET through reflection

		if (CMDS_OFFSET != -1){
			try {
				String tn = "";
				if (Glb.ClassWithPackage(MainFrm.getClass()))
					tn = MainFrm.getClass().getPackage().getName()+".";

				Class CL = Class.forName(tn+"MyGlb");
		    	Field[] props = CL.getFields();
		    	for(int j=0;j<props.length;j++) {
		    		Field p = props[j];
		    		// CMDS_ cannot also match the CMD_ test in the other method, because the
		    		// character after CMD differs, so sets and commands are shifted separately.
		    		if (!p.getName().startsWith("CMDS_") && !p.getName().equals("MAX_COMMAND_SETS")) continue;
		    		p.setInt(null,p.getInt(null)+CMDS_OFFSET);
		    	}
			} catch (Exception e) {e.printStackTrace(System.err);}

		}
	}

	/**
	 * Does the same as ShiftStaticConstCmdSet for the CMD_ constants and MAX_COMMANDS, using
	 * CMD_OFFSET.
	 */
	public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm) {
		//shifts the command constants of MyGlb by CMD_OFFSET through reflection

		if (CMD_OFFSET != -1){
			try {
				String tn = "";
				if (Glb.ClassWithPackage(MainFrm.getClass()))
					tn = MainFrm.getClass().getPackage().getName()+".";

				Class CL = Class.forName(tn+"MyGlb");
		    	Field[] props = CL.getFields();
		    	for(int j=0;j<props.length;j++) {
		    		Field p = props[j];
		    		if (!p.getName().startsWith("CMD_") && !p.getName().equals("MAX_COMMANDS")) continue;
		    		p.setInt(null,p.getInt(null)+CMD_OFFSET);
		    	}
			} catch (Exception e) {e.printStackTrace(System.err);}

		}
	}
	/**
	 * First undoes, with the negated offset, any shift already applied in this process. It then
	 * reads the saved offsets and fill counts and applies them, so the constants end up shifted by
	 * exactly the stored amounts. The four reads must keep the order used by writeObject.
	 */
	static public void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception{
		//section to handle serialization
		//undo the shift currently applied to the constants
		if (CMDS_OFFSET != -1){
			// Negating 1 would give -1, which the shift methods take as no offset and skip, so the
			// -1 is applied as a shift of -2 followed by one of +1.
			if (CMDS_OFFSET == 1){
				//a shift of -1 is applied as -2 followed by +1
				CMDS_OFFSET = -2;
				ShiftStaticConstCmdSet(MainFrm);
				CMDS_OFFSET = 1;
			}
			else CMDS_OFFSET = -CMDS_OFFSET;
			// Applies either the negated offset or the +1 half of the split case; the value left
			// in CMDS_OFFSET is replaced by the read below.
			ShiftStaticConstCmdSet(MainFrm);
		}
		if (CMD_OFFSET != -1){
			if (CMD_OFFSET == 1){
				//a shift of -1 is applied as -2 followed by +1
				CMD_OFFSET = -2;
				ShiftStaticConstCmdLin(MainFrm);
				CMD_OFFSET = 1;
			}
			else CMD_OFFSET = -CMD_OFFSET;
			ShiftStaticConstCmdLin(MainFrm);
		}

		// If a saved offset is -1, the shift below does nothing and those constants stay
		// unshifted.
		CMDS_OFFSET = in.readInt();
		CMD_OFFSET =   in.readInt();
		CmdHandler.FilledTo[0] =    in.readInt();
		CmdHandler.FilledTo[1] =     in.readInt();

		//apply the restored shift
		ShiftStaticConstCmdSet(MainFrm);
		ShiftStaticConstCmdLin(MainFrm);

	}
	/**
	 * Writes the two offsets, then the two fill counts, which is the order readObject reads them
	 * back.
	 */
	static public void writeObject(WebEntryPoint MainFrm, ObjectOutputStream  out) throws Exception{

		out.writeInt(CMDS_OFFSET);
		out.writeInt(CMD_OFFSET);
		out.writeInt(CmdHandler.FilledTo[0]);
		out.writeInt(CmdHandler.FilledTo[1]);

	}


}
