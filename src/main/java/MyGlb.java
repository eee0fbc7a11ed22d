/*
 * Holds the numbered identifiers for forms, command sets, commands, timers and visual styles, and
 * lets the form numbers be moved by a run-time offset. Each group counts up by one from 1 and ends
 * in a MAX_ value equal to its count. ShiftFrmConst applies the offset once, and ShiftStaticConst
 * adds FRM_OFFSET to every public FRM_ field through reflection. writeObject and readObject store
 * the offset and restore it, undoing any current shift first, with FRM_OFFSET recording how far
 * the FRM_ values stand from their defaults.
 */
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

// **************************************************
// Definition of global constants
// **************************************************

public class MyGlb extends Glb {

 /**
  * Offset already added to the FRM_ values; -1 means no shift has been applied yet. Being
  * package-private, it is left out of getFields and so is never shifted itself.
  */
 static int FRM_OFFSET = -1;
 /**
  * Form numbers run from 1 here to 11 at FRM_REFTYPLOOFOR before any shift.
  */
 public static int FRM_TITOLOFORMAT = 1;
 public static int FRM_CONFIGURATIO = (1 + FRM_TITOLOFORMAT);
 public static int FRM_HOMEDASHBOAR = (1 + FRM_CONFIGURATIO);
 public static int FRM_HOMECALENDAR = (1 + FRM_HOMEDASHBOAR);
 public static int FRM_HOMESEARCH = (1 + FRM_HOMECALENDAR);
 public static int FRM_HOME = (1 + FRM_HOMESEARCH);
 public static int FRM_RICERCFUNZIO = (1 + FRM_HOME);
 public static int FRM_RICERCPERSON = (1 + FRM_RICERCFUNZIO);
 public static int FRM_RICERCATF = (1 + FRM_RICERCPERSON);
 public static int FRM_RICETIPOPERS = (1 + FRM_RICERCATF);
 public static int FRM_REFTYPLOOFOR = (1 + FRM_RICETIPOPERS);
 /**
  * Computed once at class load as 11, and since its name lacks the FRM_ prefix it keeps counting
  * the forms after the FRM_ values move.
  */
 public static int MAX_FORMS = (FRM_REFTYPLOOFOR - 0);
 /**
  * Command set numbers run 1 to 6, so MAX_COMMAND_SETS is 6.
  */
 public static int CMDS_MENU = 1;
 public static int CMDS_TF1 = (1 + CMDS_MENU);
 public static int CMDS_CONFIGURAZIO = (1 + CMDS_TF1);
 public static int CMDS_RICERCA = (1 + CMDS_CONFIGURAZIO);
 public static int CMDS_CRUSCOTTI = (1 + CMDS_RICERCA);
 public static int CMDS_GAPANALYSIS = (1 + CMDS_CRUSCOTTI);
 public static int MAX_COMMAND_SETS = (CMDS_GAPANALYSIS - 0);
 /**
  * Commands run 1 to 15, giving MAX_COMMANDS 15.
  */
 public static int CMD_TITOLIFORMAT = 1;
 public static int CMD_IMPOSTAZIONI = (1 + CMD_TITOLIFORMAT);
 public static int CMD_CRUSCOCOMPLE = (1 + CMD_IMPOSTAZIONI);
 public static int CMD_DACOLMARE = (1 + CMD_CRUSCOCOMPLE);
 public static int CMD_CRUPERTITFOR = (1 + CMD_DACOLMARE);
 public static int CMD_CRUSCPERPERS = (1 + CMD_CRUPERTITFOR);
 public static int CMD_CRUPERTIPPER = (1 + CMD_CRUSCPERPERS);
 public static int CMD_CRUSCPERFUNZ = (1 + CMD_CRUPERTIPPER);
 public static int CMD_AGGIORCALCOL = (1 + CMD_CRUSCPERFUNZ);
 public static int CMD_RICALCOLA = (1 + CMD_AGGIORCALCOL);
 public static int CMD_OPESERSESDEB = (1 + CMD_RICALCOLA);
 public static int CMD_UPDATEDATA = (1 + CMD_OPESERSESDEB);
 public static int CMD_CONTROERRORI = (1 + CMD_UPDATEDATA);
 public static int CMD_BACK1 = (1 + CMD_CONTROERRORI);
 public static int CMD_SAVE = (1 + CMD_BACK1);
 public static int MAX_COMMANDS = (CMD_SAVE - 0);
 /**
  * Zero, as no indicator constants are declared.
  */
 public static int MAX_INDICATORS = 0;
 /**
  * Timers run 1 to 6, giving MAX_TIMERS 6.
  */
 public static int TIM_CLOSFORMTIME = 1;
 public static int TIM_RICERCPERSON = (1 + TIM_CLOSFORMTIME);
 public static int TIM_RICERCATF = (1 + TIM_RICERCPERSON);
 public static int TIM_RICETIPIPERS = (1 + TIM_RICERCATF);
 public static int TIM_RICERCFUNZIO = (1 + TIM_RICETIPIPERS);
 public static int TIM_ACTBUTRICALL = (1 + TIM_RICERCFUNZIO);
 public static int MAX_TIMERS = (TIM_ACTBUTRICALL - 0);
 /**
  * Visual styles run 1 to 92 at VIS_VELA; inserting a constant in the middle of any chain
  * renumbers every later one in that chain and its MAX_ value.
  */
 public static int VIS_DEFAPANESTYL = 1;
 public static int VIS_PRIMAKEYFIEL = (1 + VIS_DEFAPANESTYL);
 public static int VIS_FOREIKEYFIEL = (1 + VIS_PRIMAKEYFIEL);
 public static int VIS_BLOCKEFIELDS = (1 + VIS_FOREIKEYFIEL);
 public static int VIS_LOOKUPFIELDS = (1 + VIS_BLOCKEFIELDS);
 public static int VIS_NONNULLAFIEL = (1 + VIS_LOOKUPFIELDS);
 public static int VIS_LABELFIELD = (1 + VIS_NONNULLAFIEL);
 public static int VIS_HYPERLIFIELD = (1 + VIS_LABELFIELD);
 public static int VIS_IMAGEFIELD = (1 + VIS_HYPERLIFIELD);
 public static int VIS_STATICFIELD = (1 + VIS_IMAGEFIELD);
 public static int VIS_COMMANBUTTO1 = (1 + VIS_STATICFIELD);
 public static int VIS_BOTTALIGBUTT = (1 + VIS_COMMANBUTTO1);
 public static int VIS_CHECKSTYLE = (1 + VIS_BOTTALIGBUTT);
 public static int VIS_PASSWORSTYLE = (1 + VIS_CHECKSTYLE);
 public static int VIS_RADIOSTYLE = (1 + VIS_PASSWORSTYLE);
 public static int VIS_NORMALFIELDS = (1 + VIS_RADIOSTYLE);
 public static int VIS_CUSTDATASTYL = (1 + VIS_NORMALFIELDS);
 public static int VIS_CUSDATSTYBOO = (1 + VIS_CUSTDATASTYL);
 public static int VIS_CUSDATSTYCOM = (1 + VIS_CUSDATSTYBOO);
 public static int VIS_HTMLEDITSTYL = (1 + VIS_CUSDATSTYCOM);
 public static int VIS_CLICPANEICON = (1 + VIS_HTMLEDITSTYL);
 public static int VIS_ALERTFIELD = (1 + VIS_CLICPANEICON);
 public static int VIS_ALTPULFORCON = (1 + VIS_ALERTFIELD);
 public static int VIS_DISMESSO = (1 + VIS_ALTPULFORCON);
 public static int VIS_DISMESDETTAG = (1 + VIS_DISMESSO);
 public static int VIS_ALTEHEADTABE = (1 + VIS_DISMESDETTAG);
 public static int VIS_RICRAPVISSTY = (1 + VIS_ALTEHEADTABE);
 public static int VIS_HTMLDISPSTYL = (1 + VIS_RICRAPVISSTY);
 public static int VIS_HEADERLEFT = (1 + VIS_HTMLDISPSTYL);
 public static int VIS_HEADERCENTER = (1 + VIS_HEADERLEFT);
 public static int VIS_DEFAREPOSTYL = (1 + VIS_HEADERCENTER);
 public static int VIS_COMMANBUTTON = (1 + VIS_DEFAREPOSTYL);
 public static int VIS_HYPERLINK = (1 + VIS_COMMANBUTTON);
 public static int VIS_ALTEZZGIUSTA = (1 + VIS_HYPERLINK);
 public static int VIS_SINLEFDOTTOP = (1 + VIS_ALTEZZGIUSTA);
 public static int VIS_ICONAREPORT = (1 + VIS_SINLEFDOTTOP);
 public static int VIS_BORDOASINIST = (1 + VIS_ICONAREPORT);
 public static int VIS_BORDSOPRPUNT = (1 + VIS_BORDOASINIST);
 public static int VIS_SINGLELEFT = (1 + VIS_BORDSOPRPUNT);
 public static int VIS_TITLE = (1 + VIS_SINGLELEFT);
 public static int VIS_ALTERCOLOROW = (1 + VIS_TITLE);
 public static int VIS_PRINT = (1 + VIS_ALTERCOLOROW);
 public static int VIS_CREAEVENTO = (1 + VIS_PRINT);
 public static int VIS_PERIODO = (1 + VIS_CREAEVENTO);
 public static int VIS_GIORNISETTIM = (1 + VIS_PERIODO);
 public static int VIS_SEZIONGIORNO = (1 + VIS_GIORNISETTIM);
 public static int VIS_GIORNIMESE = (1 + VIS_SEZIONGIORNO);
 public static int VIS_SFONGIORMESE = (1 + VIS_GIORNIMESE);
 public static int VIS_GIONONDELMES = (1 + VIS_SFONGIORMESE);
 public static int VIS_GIORNOSELEZI = (1 + VIS_GIONONDELMES);
 public static int VIS_BOLDUNDERL14 = (1 + VIS_GIORNOSELEZI);
 public static int VIS_BOLD10 = (1 + VIS_BOLDUNDERL14);
 public static int VIS_BOLDUNDERL10 = (1 + VIS_BOLD10);
 public static int VIS_BOLD12 = (1 + VIS_BOLDUNDERL10);
 public static int VIS_MAINGROUP = (1 + VIS_BOLD12);
 public static int VIS_GAPSTYLE = (1 + VIS_MAINGROUP);
 public static int VIS_INNERGROUP = (1 + VIS_GAPSTYLE);
 public static int VIS_INPROGRSTYLE = (1 + VIS_INNERGROUP);
 public static int VIS_DAPROGRSTYLE = (1 + VIS_INPROGRSTYLE);
 public static int VIS_OKSTYLE = (1 + VIS_DAPROGRSTYLE);
 public static int VIS_DACONCLSTYLE = (1 + VIS_OKSTYLE);
 public static int VIS_TITOLO = (1 + VIS_DACONCLSTYLE);
 public static int VIS_FIELDHEADER = (1 + VIS_TITOLO);
 public static int VIS_SUBREPORHEAD = (1 + VIS_FIELDHEADER);
 public static int VIS_BORDERSTOP = (1 + VIS_SUBREPORHEAD);
 public static int VIS_BORDLEFTRIGH = (1 + VIS_BORDERSTOP);
 public static int VIS_FOOTERTOP = (1 + VIS_BORDLEFTRIGH);
 public static int VIS_BORDERBOTTOM = (1 + VIS_FOOTERTOP);
 public static int VIS_DEFAMOBISTYL = (1 + VIS_BORDERBOTTOM);
 public static int VIS_PRIKEYFIEMOB = (1 + VIS_DEFAMOBISTYL);
 public static int VIS_FORKEYFIEMOB = (1 + VIS_PRIKEYFIEMOB);
 public static int VIS_BLOCKFIELMOB = (1 + VIS_FORKEYFIEMOB);
 public static int VIS_LOOKUFIELMOB = (1 + VIS_BLOCKFIELMOB);
 public static int VIS_NONNULFIEMOB = (1 + VIS_LOOKUFIELMOB);
 public static int VIS_LABELFIELMOB = (1 + VIS_NONNULFIEMOB);
 public static int VIS_HYPERFIELMOB = (1 + VIS_LABELFIELMOB);
 public static int VIS_IMAGEFIELMOB = (1 + VIS_HYPERFIELMOB);
 public static int VIS_COMMABUTTMOB = (1 + VIS_IMAGEFIELMOB);
 public static int VIS_CHECKSTYLMOB = (1 + VIS_COMMABUTTMOB);
 public static int VIS_PASSWSTYLMOB = (1 + VIS_CHECKSTYLMOB);
 public static int VIS_RADIOSTYLMOB = (1 + VIS_PASSWSTYLMOB);
 public static int VIS_NORMAFIELMOB = (1 + VIS_RADIOSTYLMOB);
 public static int VIS_HTMEDISTYMOB = (1 + VIS_NORMAFIELMOB);
 public static int VIS_SIMPLICITY = (1 + VIS_HTMEDISTYMOB);
 public static int VIS_CASUAL = (1 + VIS_SIMPLICITY);
 public static int VIS_SEATTLE = (1 + VIS_CASUAL);
 public static int VIS_ZEN = (1 + VIS_SEATTLE);
 public static int VIS_BOOTSTRAP = (1 + VIS_ZEN);
 public static int VIS_IONIC = (1 + VIS_BOOTSTRAP);
 public static int VIS_BOOTSTRAPZEN = (1 + VIS_IONIC);
 public static int VIS_QUADRO = (1 + VIS_BOOTSTRAPZEN);
 public static int VIS_VELA = (1 + VIS_QUADRO);
 /**
  * Equals 92, the number of VIS_ constants.
  */
 public static int MAX_VISATTR = (VIS_VELA - 0);


  /**
   * Applies the offset at most once: while FRM_OFFSET is -1 it takes Glb.FilledTo as the offset,
   * shifts the forms and returns true, and every later call returns false and changes nothing. For
   * example, with Glb.FilledTo at 5, FRM_TITOLOFORMAT goes from 1 to 6 and FRM_REFTYPLOOFOR from
   * 11 to 16.
   */
  static public boolean ShiftFrmConst(WebEntryPoint MainFrm) {
     if (MyGlb.FRM_OFFSET == -1) {
       MyGlb.FRM_OFFSET=Glb.FilledTo;
       MyGlb.ShiftStaticConst(MainFrm);
       return true;
     } else
       return false;
  }

  // Shifts every FRM_ constant by FRM_OFFSET through reflection
  static public void ShiftStaticConst(WebEntryPoint MainFrm) {
   // A zero offset would leave every value unchanged, so the reflective pass is skipped.
   if (MyGlb.FRM_OFFSET != 0)
     try {
       // MyGlb is looked up by name, prefixed with the entry point's package when ClassWithPackage
       // reports one.
       String tn = MyGlb.ClassWithPackage(MainFrm.getClass())?(MainFrm.getClass().getPackage().getName()+"."):"";
       // getFields returns public fields only, which keeps FRM_OFFSET out of the loop.
       Field props[]=Class.forName(tn+"MyGlb").getFields();
       for(int j=0; j<props.length; j++) {
         Field p = props[j];
         // Static fields take a null receiver; setInt works here only because these fields are not
         // final, and any public FRM_ field added later is shifted as well.
         if (p.getName().startsWith("FRM_"))
             p.setInt(null,p.getInt(null)+MyGlb.FRM_OFFSET);
         }
     } catch(Exception e) {
       // Errors are printed and swallowed, so callers carry on with whatever values the pass had
       // reached.
       e.printStackTrace();
     }
  }


  /**
   * Reads back an offset written by writeObject and makes the FRM_ values match it. If a real
   * offset is in place it is undone first; for example, with 5 applied and 8 read,
   * FRM_TITOLOFORMAT goes from 6 to 1 and then to 9.
   */
  static public void readObject(WebEntryPoint MainFrm,ObjectInputStream in) throws Exception {
    // Neither 0 nor -1 has changed the values, so only another offset needs reversing.
    if (MyGlb.FRM_OFFSET != 0 && MyGlb.FRM_OFFSET != -1) {
        // Negating the offset lets ShiftStaticConst subtract what it added earlier.
        MyGlb.FRM_OFFSET=-MyGlb.FRM_OFFSET;
        MyGlb.ShiftStaticConst(MainFrm);
    }
    // The read value replaces FRM_OFFSET before shifting, so it becomes the record of the new
    // state; this read must line up with the single writeInt in writeObject at the same stream
    // position.
    MyGlb.FRM_OFFSET=in.readInt();
    MyGlb.ShiftStaticConst(MainFrm);
  }

  /**
   * Stores only the current offset as one int, not the constant values; readObject rebuilds them
   * from it.
   */
  static public void writeObject(WebEntryPoint MainFrm,ObjectOutputStream out) throws Exception {
    out.writeInt(MyGlb.FRM_OFFSET);
  }


}
