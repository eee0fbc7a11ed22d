/*
 * Holds no data of its own: no properties or collections, and an empty value array. Its static
 * create stores a newly built training event and reports the outcome to the user through the
 * frame's alert message. Both a missing event and a stored one give a handler. Only an exception
 * gives null, after the error is passed to the frame's error handler.
 */
package SolvoBex;

import QappCore.Evento;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

/**
 * Handles the training event that FormazioneCreator has just built (not saved yet).
 */
public class CreatedFormazioneHandler extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * All counts are zero, so aVars is an empty array.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  private static DOMDObj MDOCreatedFormazioneHandler;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CreatedFormazioneHandler()
  {
  }

  public CreatedFormazioneHandler(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The database is replaced only when none is held or the new one is larger by DBSize; MainFrm
    // is set on the first call only.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public static synchronized DOMDObj GetDOMD_CreatedFormazioneHandler()
  {
    if (MDOCreatedFormazioneHandler != null) return MDOCreatedFormazioneHandler;
    MDOCreatedFormazioneHandler = new DOMDObj();
    MDOCreatedFormazioneHandler.ObjTag = "CreatedFormazioneHandler";
    MDOCreatedFormazioneHandler.ObjGUID = "39D04B1A-036F-4151-81E5-B48DC51139F8";
    MDOCreatedFormazioneHandler.UIName = "Created Formazione Handler";
    MDOCreatedFormazioneHandler.Services = 0;
    MDOCreatedFormazioneHandler.BaseProps = 0;
    MDOCreatedFormazioneHandler.BaseOtherProps = 0;
    MDOCreatedFormazioneHandler.BaseColls = 0;
    MDOCreatedFormazioneHandler.SetNumProp(0);
    MDOCreatedFormazioneHandler.SetNumOtherProp(0);
    MDOCreatedFormazioneHandler.SetNumColl(0);
    return MDOCreatedFormazioneHandler;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CreatedFormazioneHandler();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // Saves the new event (with its participants) in Qualibus and tells the user; null: no event was made
  public static CreatedFormazioneHandler create(Evento evento, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try
    {
      CreatedFormazioneHandler v_CFH = null;
      v_CFH = new CreatedFormazioneHandler(MainFrm, IMDB);
      // A null event is not an error: the user is told why nothing was created, and the caller
      // still gets a handler.
      if (evento == null)
      {
        MainFrm.set_AlertMessage(new IDVariant("Formazione non creata: il titolo formativo non ha un evento modello della classe formazione"));
        return v_CFH;
      }
      // If saving throws, the success message is never set.
      evento.SaveToDB();
      // The |1 placeholder takes the id of the saved event; an id of 42, for example, gives
      // "Creata la formazione n. 42".
      MainFrm.set_AlertMessage(IDL.FormatMessage(new IDVariant("Creata la formazione n. |1"), evento.getIDEVENTO()));
      return v_CFH;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError("CreatedFormazioneHandler", "create", e);
      return null;
    }
  }
}
