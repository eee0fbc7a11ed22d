/*
 * Maps a document class name to its cached metadata or to a new instance, and fills a new
 * document's variant slots with empty values. GetMetaData and CreateDocument each hold a switch
 * over the same list of names, so a class added to one must be added to the other. The
 * one-argument CreateDocument returns an unbound document, and the two-argument form then binds it
 * to an entry point and its IMDB. The documents shown here call Initialize from SetMainFrm right
 * after allocating aVars, so that no slot is null once the base class is bound.
 */
package SolvoBex;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

// The metadata registry of the component's documents
public final class MyMDOInit
{
  // Fills the properties of a new document (those of its base class too) with empty values
  public static void Initialize(IDDocument doc)
  {
    // GetMD is overridden by each document, so the property count read below is the one its
    // concrete class reports.
    DOMDObj MD = doc.GetMD();
    // Property numbers are 1-based and mapped to 0-based slots. The loop stops at whichever ends
    // first, the metadata count or the array length, so a count larger than aVars never indexes
    // past the end. For example, 17 properties and a 17-slot array fill indexes 0 to 16.
    for (int i = 1; i <= MD.GetNumProp() && i <= doc.aVars.length; i++)
    {
      // Slots that already hold a value are kept, so a second call leaves existing values
      // unchanged.
      if (doc.aVars[i - 1] == null) doc.aVars[i - 1] = new IDVariant();
    }
  }

  // The metadata of a document class of the component, null when the class is not one of them
  public static DOMDObj GetMetaData(String ClassName)
  {
    // A Java string switch matches case-sensitively and throws NullPointerException when the name
    // is null; any other unknown name goes to default.
    switch (ClassName)
    {
      // The GetDOMD_ methods shown build their metadata on the first call and cache it in a static
      // field, so repeated lookups return the same object. Some also call back into this switch to
      // chain their base class, as ObjectSearchCriteria does with SearchCriteria.
      case "AfterLoadPatecipantiSnapshot": return AfterLoadPatecipantiSnapshot.GetDOMD_AfterLoadPatecipantiSnapshot();
      case "ArraySearchCriteria": return ArraySearchCriteria.GetDOMD_ArraySearchCriteria();
      case "CommandsQueueElement": return CommandsQueueElement.GetDOMD_CommandsQueueElement();
      case "Configuration": return Configuration.GetDOMD_Configuration();
      case "CoveringTf": return CoveringTf.GetDOMD_CoveringTf();
      case "CreatedFormazioneHandler": return CreatedFormazioneHandler.GetDOMD_CreatedFormazioneHandler();
      case "CruscottoCompleto": return CruscottoCompleto.GetDOMD_CruscottoCompleto();
      case "CruscottoDaColmare": return CruscottoDaColmare.GetDOMD_CruscottoDaColmare();
      case "CruscottoFunzione": return CruscottoFunzione.GetDOMD_CruscottoFunzione();
      case "CruscottoPersonale": return CruscottoPersonale.GetDOMD_CruscottoPersonale();
      case "CruscottoTF": return CruscottoTF.GetDOMD_CruscottoTF();
      case "DataQuery": return DataQuery.GetDOMD_DataQuery();
      case "DateTools": return DateTools.GetDOMD_DateTools();
      case "DeleteMarkAsOK": return DeleteMarkAsOK.GetDOMD_DeleteMarkAsOK();
      case "EmployeeGapComputation": return EmployeeGapComputation.GetDOMD_EmployeeGapComputation();
      case "EmployeeGapResultsComputer": return EmployeeGapResultsComputer.GetDOMD_EmployeeGapResultsComputer();
      case "EngineUtils": return EngineUtils.GetDOMD_EngineUtils();
      case "FormazioneAfterLoadHook": return FormazioneAfterLoadHook.GetDOMD_FormazioneAfterLoadHook();
      case "FormazioneAfterSaveHook": return FormazioneAfterSaveHook.GetDOMD_FormazioneAfterSaveHook();
      case "FormazioneCreator": return FormazioneCreator.GetDOMD_FormazioneCreator();
      case "FormazioneGapComputation": return FormazioneGapComputation.GetDOMD_FormazioneGapComputation();
      case "FormazioneSnapshot": return FormazioneSnapshot.GetDOMD_FormazioneSnapshot();
      case "FunzioneGapComputation": return FunzioneGapComputation.GetDOMD_FunzioneGapComputation();
      case "FunzioniHook": return FunzioniHook.GetDOMD_FunzioniHook();
      case "GapCommandHandler": return GapCommandHandler.GetDOMD_GapCommandHandler();
      case "GapComputation": return GapComputation.GetDOMD_GapComputation();
      case "GapEngine": return GapEngine.GetDOMD_GapEngine();
      case "GapResults": return GapResults.GetDOMD_GapResults();
      case "GapResultsComputer": return GapResultsComputer.GetDOMD_GapResultsComputer();
      case "KeywordSearchCriteria": return KeywordSearchCriteria.GetDOMD_KeywordSearchCriteria();
      case "ModifyMarkAsOK": return ModifyMarkAsOK.GetDOMD_ModifyMarkAsOK();
      case "ObjectSearchCriteria": return ObjectSearchCriteria.GetDOMD_ObjectSearchCriteria();
      case "Periodo": return Periodo.GetDOMD_Periodo();
      case "PersonaleHook": return PersonaleHook.GetDOMD_PersonaleHook();
      case "PersonaleLight": return PersonaleLight.GetDOMD_PersonaleLight();
      case "RiferimentoFormazioneTF": return RiferimentoFormazioneTF.GetDOMD_RiferimentoFormazioneTF();
      case "RiferimentoTFFunzione": return RiferimentoTFFunzione.GetDOMD_RiferimentoTFFunzione();
      case "RiferimentoTFTF": return RiferimentoTFTF.GetDOMD_RiferimentoTFTF();
      case "SearchCriteria": return SearchCriteria.GetDOMD_SearchCriteria();
      case "SettingChecker": return SettingChecker.GetDOMD_SettingChecker();
      case "SituationFixQappData": return SituationFixQappData.GetDOMD_SituationFixQappData();
      case "SituationFixStyle": return SituationFixStyle.GetDOMD_SituationFixStyle();
      case "SnapshotPartecipante": return SnapshotPartecipante.GetDOMD_SnapshotPartecipante();
      case "SpecificTitoloTypeComputer": return SpecificTitoloTypeComputer.GetDOMD_SpecificTitoloTypeComputer();
      case "TFAsyncHook": return TFAsyncHook.GetDOMD_TFAsyncHook();
      case "TFNormalHook": return TFNormalHook.GetDOMD_TFNormalHook();
      case "TitoloAggiornamentoComputer": return TitoloAggiornamentoComputer.GetDOMD_TitoloAggiornamentoComputer();
      case "TitoloFormativo": return TitoloFormativo.GetDOMD_TitoloFormativo();
      case "TitoloFormativoGapComputation": return TitoloFormativoGapComputation.GetDOMD_TitoloFormativoGapComputation();
      case "TitoloFormativoOLD": return TitoloFormativoOLD.GetDOMD_TitoloFormativoOLD();
      case "TitoloPeriodicoComputer": return TitoloPeriodicoComputer.GetDOMD_TitoloPeriodicoComputer();
      case "TitoloUnicoAndInizialeComputer": return TitoloUnicoAndInizialeComputer.GetDOMD_TitoloUnicoAndInizialeComputer();
      // Null covers every name not listed, including names that differ only in letter case.
      default: return null;
    }
  }

  // A new document of a class of the component (without context), null when the class is not one of them
  public static IDDocument CreateDocument(String ClassName)
  {
    // The case list has to match GetMetaData's; a name listed only there would give metadata but
    // no instance.
    switch (ClassName)
    {
      // Instances made here have no MainFrm or IMDB. In the documents shown, aVars stays
      // unallocated until SetMainFrm runs.
      case "AfterLoadPatecipantiSnapshot": return new AfterLoadPatecipantiSnapshot();
      case "ArraySearchCriteria": return new ArraySearchCriteria();
      case "CommandsQueueElement": return new CommandsQueueElement();
      case "Configuration": return new Configuration();
      case "CoveringTf": return new CoveringTf();
      case "CreatedFormazioneHandler": return new CreatedFormazioneHandler();
      case "CruscottoCompleto": return new CruscottoCompleto();
      case "CruscottoDaColmare": return new CruscottoDaColmare();
      case "CruscottoFunzione": return new CruscottoFunzione();
      case "CruscottoPersonale": return new CruscottoPersonale();
      case "CruscottoTF": return new CruscottoTF();
      case "DataQuery": return new DataQuery();
      case "DateTools": return new DateTools();
      case "DeleteMarkAsOK": return new DeleteMarkAsOK();
      case "EmployeeGapComputation": return new EmployeeGapComputation();
      case "EmployeeGapResultsComputer": return new EmployeeGapResultsComputer();
      case "EngineUtils": return new EngineUtils();
      case "FormazioneAfterLoadHook": return new FormazioneAfterLoadHook();
      case "FormazioneAfterSaveHook": return new FormazioneAfterSaveHook();
      case "FormazioneCreator": return new FormazioneCreator();
      case "FormazioneGapComputation": return new FormazioneGapComputation();
      case "FormazioneSnapshot": return new FormazioneSnapshot();
      case "FunzioneGapComputation": return new FunzioneGapComputation();
      case "FunzioniHook": return new FunzioniHook();
      case "GapCommandHandler": return new GapCommandHandler();
      case "GapComputation": return new GapComputation();
      case "GapEngine": return new GapEngine();
      case "GapResults": return new GapResults();
      case "GapResultsComputer": return new GapResultsComputer();
      case "KeywordSearchCriteria": return new KeywordSearchCriteria();
      case "ModifyMarkAsOK": return new ModifyMarkAsOK();
      case "ObjectSearchCriteria": return new ObjectSearchCriteria();
      case "Periodo": return new Periodo();
      case "PersonaleHook": return new PersonaleHook();
      case "PersonaleLight": return new PersonaleLight();
      case "RiferimentoFormazioneTF": return new RiferimentoFormazioneTF();
      case "RiferimentoTFFunzione": return new RiferimentoTFFunzione();
      case "RiferimentoTFTF": return new RiferimentoTFTF();
      case "SearchCriteria": return new SearchCriteria();
      case "SettingChecker": return new SettingChecker();
      case "SituationFixQappData": return new SituationFixQappData();
      case "SituationFixStyle": return new SituationFixStyle();
      case "SnapshotPartecipante": return new SnapshotPartecipante();
      case "SpecificTitoloTypeComputer": return new SpecificTitoloTypeComputer();
      case "TFAsyncHook": return new TFAsyncHook();
      case "TFNormalHook": return new TFNormalHook();
      case "TitoloAggiornamentoComputer": return new TitoloAggiornamentoComputer();
      case "TitoloFormativo": return new TitoloFormativo();
      case "TitoloFormativoGapComputation": return new TitoloFormativoGapComputation();
      case "TitoloFormativoOLD": return new TitoloFormativoOLD();
      case "TitoloPeriodicoComputer": return new TitoloPeriodicoComputer();
      case "TitoloUnicoAndInizialeComputer": return new TitoloUnicoAndInizialeComputer();
      default: return null;
    }
  }

  /**
   * Binds the new document to MainFrm and MainFrm's IMDB. MainFrm must not be null whenever the
   * name is known, because its IMDB field is read.
   */
  public static IDDocument CreateDocument(String ClassName, MyWebEntryPoint MainFrm)
  {
    IDDocument d = CreateDocument(ClassName);
    // The null check lets an unknown name return null instead of failing on SetMainFrm. In the
    // documents shown, SetMainFrm also allocates aVars and fills it through Initialize.
    if (d != null) d.SetMainFrm(MainFrm, MainFrm.IMDB);
    return d;
  }
}
