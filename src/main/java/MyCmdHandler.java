import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyCmdHandler extends CmdHandler implements Serializable {

	
	public MyCmdHandler(WebEntryPoint p) {
		super(p);
		//početak inicijalizacije app menija i toolbar-a
		CmdSets[MyGlb.CMDS_GAPANALYSIS] = new ACommand();
		CmdSets[MyGlb.CMDS_GAPANALYSIS].iGuid = "BB801CBD-7E05-44AA-B070-461C6E91DF08";
		CmdSets[MyGlb.CMDS_GAPANALYSIS].Accell = "N";
		CmdSets[MyGlb.CMDS_GAPANALYSIS].Index = MyGlb.CMDS_GAPANALYSIS;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_GAPANALYSIS].SetNumCommands(2);
		CmdSets[MyGlb.CMDS_GAPANALYSIS].Caption = "Configurazioni";
		CmdSets[MyGlb.CMDS_GAPANALYSIS].ToolTip = "";
		CmdSets[MyGlb.CMDS_GAPANALYSIS].Level = 1;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].IsMenu = true;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].IsToolbar = false;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].ShowNames = false;
		CmdSets[MyGlb.CMDS_GAPANALYSIS].Code = "GAPANALYSIS";

		CmdLin[MyGlb.CMD_TITOLIFORMAT] = new ACommand();
		CmdSets[MyGlb.CMDS_GAPANALYSIS].AddCommand(CmdLin[MyGlb.CMD_TITOLIFORMAT]);
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Parent = CmdSets[MyGlb.CMDS_GAPANALYSIS]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Accell = "T";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].iGuid = "1BC0DCF5-8BD5-4E9E-BB00-93C3F3F0CAF6";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Caption = "Titoli Formativi";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].ToolTip = "";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].IsMenu = true;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].IsToolbar = false;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].ShowNames = false;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].ToolName = "Titoli";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].UseHilight = false;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Code = "TITOLIFORMAT";
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Index = MyGlb.CMD_TITOLIFORMAT;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].Level = 2;
		CmdLin[MyGlb.CMD_TITOLIFORMAT].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_IMPOSTAZIONI] = new ACommand();
		CmdSets[MyGlb.CMDS_GAPANALYSIS].AddCommand(CmdLin[MyGlb.CMD_IMPOSTAZIONI]);
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Parent = CmdSets[MyGlb.CMDS_GAPANALYSIS]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Accell = "I";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].iGuid = "AD361353-2BFF-4C98-AF43-C83CF5CC68CA";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Caption = "Impostazioni";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].ToolTip = "";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].IsMenu = true;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].IsToolbar = false;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].ShowNames = false;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].ToolName = "Impostaz...";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].UseHilight = false;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Code = "IMPOSTAZIONI";
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Index = MyGlb.CMD_IMPOSTAZIONI;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].Level = 2;
		CmdLin[MyGlb.CMD_IMPOSTAZIONI].InitStatus(true,true,false);
		CmdSets[MyGlb.CMDS_CRUSCOTTI] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTI].iGuid = "E3825860-58E2-4D96-B42D-F7D961986556";
		CmdSets[MyGlb.CMDS_CRUSCOTTI].Accell = "C";
		CmdSets[MyGlb.CMDS_CRUSCOTTI].Index = MyGlb.CMDS_CRUSCOTTI;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_CRUSCOTTI].SetNumCommands(2);
		CmdSets[MyGlb.CMDS_CRUSCOTTI].Caption = "Cruscotti";
		CmdSets[MyGlb.CMDS_CRUSCOTTI].ToolTip = "";
		CmdSets[MyGlb.CMDS_CRUSCOTTI].Level = 1;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].IsMenu = true;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].IsToolbar = false;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].ShowNames = false;
		CmdSets[MyGlb.CMDS_CRUSCOTTI].Code = "CRUSCOTTI";

		CmdLin[MyGlb.CMD_CRUSCOCOMPLE] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTI].AddCommand(CmdLin[MyGlb.CMD_CRUSCOCOMPLE]);
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Parent = CmdSets[MyGlb.CMDS_CRUSCOTTI]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Accell = "C";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].iGuid = "5D76EB3F-FE6E-4E57-8DEC-41488879EC47";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Caption = "Cruscotto Completo";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].ToolTip = "";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].IsMenu = true;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].IsToolbar = false;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].ShowNames = false;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].ToolName = "Cruscotto";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].UseHilight = false;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Code = "CRUSCOCOMPLE";
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Index = MyGlb.CMD_CRUSCOCOMPLE;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].Level = 2;
		CmdLin[MyGlb.CMD_CRUSCOCOMPLE].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_DACOLMARE] = new ACommand();
		CmdSets[MyGlb.CMDS_CRUSCOTTI].AddCommand(CmdLin[MyGlb.CMD_DACOLMARE]);
		CmdLin[MyGlb.CMD_DACOLMARE].Parent = CmdSets[MyGlb.CMDS_CRUSCOTTI]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_DACOLMARE].Accell = "D";
		CmdLin[MyGlb.CMD_DACOLMARE].iGuid = "B2D05D38-A894-454E-BB16-F2255D9397B7";
		CmdLin[MyGlb.CMD_DACOLMARE].Caption = "Cruscotto da Colmare";
		CmdLin[MyGlb.CMD_DACOLMARE].ToolTip = "";
		CmdLin[MyGlb.CMD_DACOLMARE].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_DACOLMARE].IsMenu = true;
		CmdLin[MyGlb.CMD_DACOLMARE].IsToolbar = false;
		CmdLin[MyGlb.CMD_DACOLMARE].ShowNames = false;
		CmdLin[MyGlb.CMD_DACOLMARE].ToolName = "Da Colmare";
		CmdLin[MyGlb.CMD_DACOLMARE].UseHilight = false;
		CmdLin[MyGlb.CMD_DACOLMARE].Code = "DACOLMARE";
		CmdLin[MyGlb.CMD_DACOLMARE].Index = MyGlb.CMD_DACOLMARE;
		CmdLin[MyGlb.CMD_DACOLMARE].Level = 2;
		CmdLin[MyGlb.CMD_DACOLMARE].InitStatus(true,true,false);
		CmdSets[MyGlb.CMDS_RICERCA] = new ACommand();
		CmdSets[MyGlb.CMDS_RICERCA].iGuid = "AA1F3F9A-2BB0-437D-BC77-A748C5E3CBAB";
		CmdSets[MyGlb.CMDS_RICERCA].Accell = "R";
		CmdSets[MyGlb.CMDS_RICERCA].Index = MyGlb.CMDS_RICERCA;
		CmdSets[MyGlb.CMDS_RICERCA].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_RICERCA].SetNumCommands(4);
		CmdSets[MyGlb.CMDS_RICERCA].Caption = "Ricerca";
		CmdSets[MyGlb.CMDS_RICERCA].ToolTip = "";
		CmdSets[MyGlb.CMDS_RICERCA].Level = 1;
		CmdSets[MyGlb.CMDS_RICERCA].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_RICERCA].IsMenu = true;
		CmdSets[MyGlb.CMDS_RICERCA].IsToolbar = false;
		CmdSets[MyGlb.CMDS_RICERCA].ShowNames = false;
		CmdSets[MyGlb.CMDS_RICERCA].Code = "RICERCA";

		CmdLin[MyGlb.CMD_CRUPERTITFOR] = new ACommand();
		CmdSets[MyGlb.CMDS_RICERCA].AddCommand(CmdLin[MyGlb.CMD_CRUPERTITFOR]);
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Parent = CmdSets[MyGlb.CMDS_RICERCA]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Accell = "U";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].iGuid = "E3798965-8AF8-4157-8344-BE704E0D3CB5";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Caption = "Ricerca per Titolo Formativo";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].ToolTip = "";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].IsMenu = true;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].IsToolbar = false;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].ShowNames = false;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].ToolName = "Cruscotto";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].UseHilight = false;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Code = "CRUPERTITFOR";
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Index = MyGlb.CMD_CRUPERTITFOR;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].Level = 2;
		CmdLin[MyGlb.CMD_CRUPERTITFOR].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_CRUSCPERPERS] = new ACommand();
		CmdSets[MyGlb.CMDS_RICERCA].AddCommand(CmdLin[MyGlb.CMD_CRUSCPERPERS]);
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Parent = CmdSets[MyGlb.CMDS_RICERCA]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Accell = "R";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].iGuid = "A7DACF72-36A3-4CF0-A35F-FF21C68F0498";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Caption = "Ricerca per Dipendente";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].ToolTip = "";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].IsMenu = true;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].IsToolbar = false;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].ShowNames = false;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].ToolName = "Cruscotto";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].UseHilight = false;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Code = "CRUSCPERPERS";
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Index = MyGlb.CMD_CRUSCPERPERS;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].Level = 2;
		CmdLin[MyGlb.CMD_CRUSCPERPERS].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_CRUPERTIPPER] = new ACommand();
		CmdSets[MyGlb.CMDS_RICERCA].AddCommand(CmdLin[MyGlb.CMD_CRUPERTIPPER]);
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Parent = CmdSets[MyGlb.CMDS_RICERCA]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Accell = "T";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].iGuid = "15F07AFB-78BA-4EC2-9D47-AA90DF283872";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Caption = "Ricerca per Tipologia Personale";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].ToolTip = "";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].IsMenu = true;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].IsToolbar = false;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].ShowNames = false;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].ToolName = "Cruscotto";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].UseHilight = false;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Code = "CRUPERTIPPER";
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Index = MyGlb.CMD_CRUPERTIPPER;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].Level = 2;
		CmdLin[MyGlb.CMD_CRUPERTIPPER].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ] = new ACommand();
		CmdSets[MyGlb.CMDS_RICERCA].AddCommand(CmdLin[MyGlb.CMD_CRUSCPERFUNZ]);
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Parent = CmdSets[MyGlb.CMDS_RICERCA]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Accell = "O";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].iGuid = "CA100A96-E61F-486B-8208-1BC5A682EAD3";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Caption = "Ricerca per Funzione";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].ToolTip = "";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].IsMenu = true;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].IsToolbar = false;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].ShowNames = false;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].ToolName = "Cruscotto";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].UseHilight = false;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Code = "CRUSCPERFUNZ";
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Index = MyGlb.CMD_CRUSCPERFUNZ;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].Level = 2;
		CmdLin[MyGlb.CMD_CRUSCPERFUNZ].InitStatus(true,true,false);
		CmdSets[MyGlb.CMDS_CONFIGURAZIO] = new ACommand();
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].iGuid = "05801C34-8C16-4644-B340-B916DCA7D1F1";
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].Accell = "N";
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].Index = MyGlb.CMDS_CONFIGURAZIO;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_CONFIGURAZIO].SetNumCommands(4);
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].Caption = "Configurazioni";
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].Level = 1;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].IsMenu = false;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].IsToolbar = true;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].ShowNames = false;
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].set_ClassName("align-right");
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].Code = "CONFIGURAZIO";

		CmdLin[MyGlb.CMD_AGGIORCALCOL] = new ACommand();
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].AddCommand(CmdLin[MyGlb.CMD_AGGIORCALCOL]);
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Parent = CmdSets[MyGlb.CMDS_CONFIGURAZIO]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Accell = "A";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].iGuid = "32928940-ACC3-496F-BC95-85917D7E74C4";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Caption = "Aggiorna Calcoli";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].ToolTip = "";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].IsMenu = false;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].IsToolbar = true;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].ShowNames = false;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].ToolName = "Aggiorna";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].UseHilight = false;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Code = "AGGIORCALCOL";
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Index = MyGlb.CMD_AGGIORCALCOL;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].Level = 2;
		CmdLin[MyGlb.CMD_AGGIORCALCOL].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_RICALCOLA] = new ACommand();
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].AddCommand(CmdLin[MyGlb.CMD_RICALCOLA]);
		CmdLin[MyGlb.CMD_RICALCOLA].Parent = CmdSets[MyGlb.CMDS_CONFIGURAZIO]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_RICALCOLA].Accell = "R";
		CmdLin[MyGlb.CMD_RICALCOLA].iGuid = "1AFE0AE5-E3A9-4E3A-8770-9381D0AA28C6";
		CmdLin[MyGlb.CMD_RICALCOLA].Caption = "{{icon-fa-cog}} Ricalcola";
		CmdLin[MyGlb.CMD_RICALCOLA].ToolTip = "";
		CmdLin[MyGlb.CMD_RICALCOLA].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_RICALCOLA].IsMenu = false;
		CmdLin[MyGlb.CMD_RICALCOLA].IsToolbar = true;
		CmdLin[MyGlb.CMD_RICALCOLA].ShowNames = false;
		CmdLin[MyGlb.CMD_RICALCOLA].ToolName = "Ricalcola";
		CmdLin[MyGlb.CMD_RICALCOLA].UseHilight = false;
		CmdLin[MyGlb.CMD_RICALCOLA].set_ClassName("btn-default btn-navigation btn");
		CmdLin[MyGlb.CMD_RICALCOLA].Code = "RICALCOLA";
		CmdLin[MyGlb.CMD_RICALCOLA].Index = MyGlb.CMD_RICALCOLA;
		CmdLin[MyGlb.CMD_RICALCOLA].Level = 2;
		CmdLin[MyGlb.CMD_RICALCOLA].InitStatus(true,false,false);
		CmdLin[MyGlb.CMD_OPESERSESDEB] = new ACommand();
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].AddCommand(CmdLin[MyGlb.CMD_OPESERSESDEB]);
		CmdLin[MyGlb.CMD_OPESERSESDEB].Parent = CmdSets[MyGlb.CMDS_CONFIGURAZIO]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_OPESERSESDEB].Accell = "O";
		CmdLin[MyGlb.CMD_OPESERSESDEB].iGuid = "A31E3F20-0408-46DE-A687-1D83F50D4579";
		CmdLin[MyGlb.CMD_OPESERSESDEB].Caption = "open Server Session Debug";
		CmdLin[MyGlb.CMD_OPESERSESDEB].ToolTip = "";
		CmdLin[MyGlb.CMD_OPESERSESDEB].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_OPESERSESDEB].IsMenu = false;
		CmdLin[MyGlb.CMD_OPESERSESDEB].IsToolbar = true;
		CmdLin[MyGlb.CMD_OPESERSESDEB].ShowNames = false;
		CmdLin[MyGlb.CMD_OPESERSESDEB].ToolName = "open";
		CmdLin[MyGlb.CMD_OPESERSESDEB].UseHilight = false;
		CmdLin[MyGlb.CMD_OPESERSESDEB].Code = "OPESERSESDEB";
		CmdLin[MyGlb.CMD_OPESERSESDEB].Index = MyGlb.CMD_OPESERSESDEB;
		CmdLin[MyGlb.CMD_OPESERSESDEB].Level = 2;
		CmdLin[MyGlb.CMD_OPESERSESDEB].InitStatus(true,true,false);
		CmdLin[MyGlb.CMD_UPDATEDATA] = new ACommand();
		CmdSets[MyGlb.CMDS_CONFIGURAZIO].AddCommand(CmdLin[MyGlb.CMD_UPDATEDATA]);
		CmdLin[MyGlb.CMD_UPDATEDATA].Parent = CmdSets[MyGlb.CMDS_CONFIGURAZIO]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_UPDATEDATA].Accell = "U";
		CmdLin[MyGlb.CMD_UPDATEDATA].iGuid = "2F88BA5E-3876-4E08-A7AA-D467AC4DA1E3";
		CmdLin[MyGlb.CMD_UPDATEDATA].Caption = "{{icon-fa-refresh}} aggiorna pagina";
		CmdLin[MyGlb.CMD_UPDATEDATA].ToolTip = "Ricarica i dati senza effettuare nuovi calcoli";
		CmdLin[MyGlb.CMD_UPDATEDATA].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_UPDATEDATA].IsMenu = false;
		CmdLin[MyGlb.CMD_UPDATEDATA].IsToolbar = true;
		CmdLin[MyGlb.CMD_UPDATEDATA].ShowNames = false;
		CmdLin[MyGlb.CMD_UPDATEDATA].ToolName = "update";
		CmdLin[MyGlb.CMD_UPDATEDATA].UseHilight = false;
		CmdLin[MyGlb.CMD_UPDATEDATA].Code = "UPDATEDATA";
		CmdLin[MyGlb.CMD_UPDATEDATA].Index = MyGlb.CMD_UPDATEDATA;
		CmdLin[MyGlb.CMD_UPDATEDATA].Level = 2;
		CmdLin[MyGlb.CMD_UPDATEDATA].InitStatus(true,true,false);
		CmdSets[MyGlb.CMDS_TF1] = new ACommand();
		CmdSets[MyGlb.CMDS_TF1].iGuid = "04489793-B0C5-492F-AB72-4FA5E01D52D0";
		CmdSets[MyGlb.CMDS_TF1].IdxForm = MyGlb.FRM_TITOLOFORMAT;
		CmdSets[MyGlb.CMDS_TF1].Accell = "T";
		CmdSets[MyGlb.CMDS_TF1].ToolCont = 0;
		CmdSets[MyGlb.CMDS_TF1].Index = MyGlb.CMDS_TF1;
		CmdSets[MyGlb.CMDS_TF1].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_TF1].SetNumCommands(2);
		CmdSets[MyGlb.CMDS_TF1].Caption = "TF";
		CmdSets[MyGlb.CMDS_TF1].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_TF1].Level = 1;
		CmdSets[MyGlb.CMDS_TF1].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_TF1].IsMenu = false;
		CmdSets[MyGlb.CMDS_TF1].IsToolbar = true;
		CmdSets[MyGlb.CMDS_TF1].ShowNames = false;
		CmdSets[MyGlb.CMDS_TF1].Code = "TF1";

		CmdLin[MyGlb.CMD_CONTROERRORI] = new ACommand();
		CmdSets[MyGlb.CMDS_TF1].AddCommand(CmdLin[MyGlb.CMD_CONTROERRORI]);
		CmdLin[MyGlb.CMD_CONTROERRORI].Parent = CmdSets[MyGlb.CMDS_TF1]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_CONTROERRORI].Accell = "N";
		CmdLin[MyGlb.CMD_CONTROERRORI].iGuid = "098AEF4C-F863-4793-9DB2-43C8A2F3AA49";
		CmdLin[MyGlb.CMD_CONTROERRORI].Caption = "Controlla Errori";
		CmdLin[MyGlb.CMD_CONTROERRORI].ToolTip = "";
		CmdLin[MyGlb.CMD_CONTROERRORI].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_CONTROERRORI].IsMenu = false;
		CmdLin[MyGlb.CMD_CONTROERRORI].IsToolbar = true;
		CmdLin[MyGlb.CMD_CONTROERRORI].ShowNames = false;
		CmdLin[MyGlb.CMD_CONTROERRORI].ToolName = "Controlla";
		CmdLin[MyGlb.CMD_CONTROERRORI].UseHilight = false;
		CmdLin[MyGlb.CMD_CONTROERRORI].Code = "CONTROERRORI";
		CmdLin[MyGlb.CMD_CONTROERRORI].Index = MyGlb.CMD_CONTROERRORI;
		CmdLin[MyGlb.CMD_CONTROERRORI].Level = 2;
		CmdLin[MyGlb.CMD_CONTROERRORI].InitStatus(true,false,false);
		CmdLin[MyGlb.CMD_BACK1] = new ACommand();
		CmdSets[MyGlb.CMDS_TF1].AddCommand(CmdLin[MyGlb.CMD_BACK1]);
		CmdLin[MyGlb.CMD_BACK1].Parent = CmdSets[MyGlb.CMDS_TF1]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_BACK1].Accell = "B";
		CmdLin[MyGlb.CMD_BACK1].iGuid = "711CA030-86C7-4F64-83CC-93929EB9492C";
		CmdLin[MyGlb.CMD_BACK1].Caption = "Indietro";
		CmdLin[MyGlb.CMD_BACK1].ToolTip = "";
		CmdLin[MyGlb.CMD_BACK1].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_BACK1].IsMenu = false;
		CmdLin[MyGlb.CMD_BACK1].IsToolbar = true;
		CmdLin[MyGlb.CMD_BACK1].ShowNames = false;
		CmdLin[MyGlb.CMD_BACK1].ToolName = "Back";
		CmdLin[MyGlb.CMD_BACK1].UseHilight = false;
		CmdLin[MyGlb.CMD_BACK1].Code = "BACK1";
		CmdLin[MyGlb.CMD_BACK1].Index = MyGlb.CMD_BACK1;
		CmdLin[MyGlb.CMD_BACK1].Level = 2;
		CmdLin[MyGlb.CMD_BACK1].InitStatus(true,true,false);
		CmdSets[MyGlb.CMDS_MENU] = new ACommand();
		CmdSets[MyGlb.CMDS_MENU].iGuid = "A4FA03EE-6937-4E51-BB1F-A54DE7B3C79A";
		CmdSets[MyGlb.CMDS_MENU].IdxForm = MyGlb.FRM_CONFIGURATIO;
		CmdSets[MyGlb.CMDS_MENU].Accell = "N";
		CmdSets[MyGlb.CMDS_MENU].ToolCont = 0;
		CmdSets[MyGlb.CMDS_MENU].Index = MyGlb.CMDS_MENU;
		CmdSets[MyGlb.CMDS_MENU].InitStatus(true,true,false);

		CmdSets[MyGlb.CMDS_MENU].SetNumCommands(1);
		CmdSets[MyGlb.CMDS_MENU].Caption = "Menu";
		CmdSets[MyGlb.CMDS_MENU].ToolTip = "Which commands will be included here?";
		CmdSets[MyGlb.CMDS_MENU].Level = 1;
		CmdSets[MyGlb.CMDS_MENU].IsCmdSet = true;
		CmdSets[MyGlb.CMDS_MENU].IsMenu = false;
		CmdSets[MyGlb.CMDS_MENU].IsToolbar = true;
		CmdSets[MyGlb.CMDS_MENU].ShowNames = false;
		CmdSets[MyGlb.CMDS_MENU].Code = "MENU";

		CmdLin[MyGlb.CMD_SAVE] = new ACommand();
		CmdSets[MyGlb.CMDS_MENU].AddCommand(CmdLin[MyGlb.CMD_SAVE]);
		CmdLin[MyGlb.CMD_SAVE].Parent = CmdSets[MyGlb.CMDS_MENU]; //<-- change this to CmdSets[n] if this command is included in the commandsets others than its parent (computer generated - do not edit)
		CmdLin[MyGlb.CMD_SAVE].Accell = "S";
		CmdLin[MyGlb.CMD_SAVE].iGuid = "FFD71202-DE68-42E8-8C72-56D8FF83D2EC";
		CmdLin[MyGlb.CMD_SAVE].Caption = "Save";
		CmdLin[MyGlb.CMD_SAVE].ToolTip = "";
		CmdLin[MyGlb.CMD_SAVE].RequireConfirmation = false;
		CmdLin[MyGlb.CMD_SAVE].IsMenu = false;
		CmdLin[MyGlb.CMD_SAVE].IsToolbar = true;
		CmdLin[MyGlb.CMD_SAVE].ShowNames = false;
		CmdLin[MyGlb.CMD_SAVE].ToolName = "Save";
		CmdLin[MyGlb.CMD_SAVE].UseHilight = false;
		CmdLin[MyGlb.CMD_SAVE].Code = "SAVE";
		CmdLin[MyGlb.CMD_SAVE].Index = MyGlb.CMD_SAVE;
		CmdLin[MyGlb.CMD_SAVE].Level = 2;
		CmdLin[MyGlb.CMD_SAVE].InitStatus(true,true,false);
		p.MenuType = 3;
		ResetRoles(p);

	}

	static int CMDS_OFFSET = -1;
	static int CMD_OFFSET = -1;

	public void AppendTo(CmdHandler Dst){

		if(CmdSets.length>0){
			if (CMDS_OFFSET == -1){

				int idx = Math.max(Dst.CmdSets.length,CmdHandler.FilledTo[0]);
				if (idx == 0) idx = 1;
				//copy commandset
				ACommand []oldCmdSets = Dst.CmdSets;
				Dst.CmdSets = new ACommand[idx + CmdSets.length -1];
				System.arraycopy(oldCmdSets,0,Dst.CmdSets,0,oldCmdSets.length);

				for(int i=1;i<CmdSets.length;  i++){
					ACommand c = CmdSets[i];
					if (c != null){
						if (c.IdxForm>0) c.IdxForm += Glb.FilledTo;
						c.Index = idx;
						Dst.CmdSets[idx++] = c;
					}

				}

			}
			else {
				ACommand []oldCmdSets = Dst.CmdSets;
				Dst.CmdSets = new ACommand[Math.max(CmdSets.length,oldCmdSets.length)];
				System.arraycopy(oldCmdSets,0,Dst.CmdSets,0,oldCmdSets.length);

				//copy hardcoded range
				System.arraycopy(CmdSets,CMDS_OFFSET+1,Dst.CmdSets,CMDS_OFFSET+1,CmdSets.length-(CMDS_OFFSET+1));
			}

			CmdHandler.FilledTo[0] = Math.max(Dst.CmdSets.length,CmdHandler.FilledTo[0]);

			if (CMDS_OFFSET == -1){
				CMDS_OFFSET = CmdSets[1].Index-1;
				ShiftStaticConstCmdSet(MainFrm);
			}

		}


		if(CmdLin.length>0){

			if (CMD_OFFSET == -1){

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
				CMD_OFFSET = CmdLin[1].Index-1;
				ShiftStaticConstCmdLin(MainFrm);
			}

		}

	}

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
		    		if (!p.getName().startsWith("CMDS_") && !p.getName().equals("MAX_COMMAND_SETS")) continue;
		    		p.setInt(null,p.getInt(null)+CMDS_OFFSET);
		    	}
			} catch (Exception e) {e.printStackTrace(System.err);}

		}
	}

	public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm) {
		//shifts the command constants of MyGlb by CMD_OFFSET through reflection

		if (CMD_OFFSET != -1){
			try {
				String tn = "";
				if (MainFrm.getClass().getPackage()!= null)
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
	static public void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception{
		//section to handle serialization
		//undo the shift currently applied to the constants
		if (CMDS_OFFSET != -1){
			if (CMDS_OFFSET == 1){
				//a shift of -1 is applied as -2 followed by +1
				CMDS_OFFSET = -2;
				ShiftStaticConstCmdSet(MainFrm);
				CMDS_OFFSET = 1;
			}
			else CMDS_OFFSET = -CMDS_OFFSET;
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

		CMDS_OFFSET = in.readInt();
		CMD_OFFSET =   in.readInt();
		CmdHandler.FilledTo[0] =    in.readInt();
		CmdHandler.FilledTo[1] =     in.readInt();

		//apply the restored shift
		ShiftStaticConstCmdSet(MainFrm);
		ShiftStaticConstCmdLin(MainFrm);

	}
	static public void writeObject(WebEntryPoint MainFrm, ObjectOutputStream  out) throws Exception{

		out.writeInt(CMDS_OFFSET);
		out.writeInt(CMD_OFFSET);
		out.writeInt(CmdHandler.FilledTo[0]);
		out.writeInt(CmdHandler.FilledTo[1]);

	}


}
