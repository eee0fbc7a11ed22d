/*
 * Represents one row of the QGAP_COMMANDS_QUEUE table as a framework document with six indexed
 * properties: ID, command text, insertion, start and completion times, and a status. The static
 * metadata builder maps these properties to table columns and is shared by every instance.
 * SetMainFrm wires an instance to the application frame and in-memory database, which supply the
 * database connection and error reporting. Static helpers create queue entries, move them through
 * the "in queue", "completed" and "in error" statuses, purge old rows, and check whether a
 * "CMD=recomputeAll" command is waiting.
 */
package SolvoBex;

public class CommandsQueueElement extends com.progamma.doc.IDDocument{

  //Members
  private MyWebEntryPoint MainFrm;
  private com.progamma.IMDBObj IMDB;

  /**
   * Class name used by the CreateCommandsQueueElement factory; while it is null the factory
   * constructs this class directly, otherwise it asks the application or a component to build the
   * named class.
   */
  private static String ClassName = null;

  //Structure definition
  static public int COMMQUEUELEM_ID = 1;

  static public int COMMQUEUELEM_COMMAND = 2;

  static public int COMMQUEUELEM_INSERTEDON = 3;

  static public int COMMQUEUELEM_STATUS = 4;

  static public int COMMQUEUELEM_STARTEDON = 5;

  static public int COMMQUEUELEM_COMPLETEDON = 6;

  /**
   * The last property index doubles as the property count, so SetMainFrm sizes the value array at
   * 6 + BASE_VARS = 6 slots.
   */
  static public int MAX_VARS = COMMQUEUELEM_COMPLETEDON;
  static public int BASE_VARS = 0;
  static public int BASE_COLLS = 0;

  /**
   * Lazily built metadata shared by all instances; GetDOMD_CommandsQueueElement fills it once.
   */
  static private com.progamma.doc.DOMDObj MDOCommandsQueueElement;

  // These are the Getters/Setters for the IDDocument class public properties

  public com.progamma.IDVariant getID()
  {
    return GetPropDirect(COMMQUEUELEM_ID);
  }

  public void setID(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_ID, NewValue,false);
  }

  public com.progamma.IDVariant getCOMMAND()
  {
    return GetPropDirect(COMMQUEUELEM_COMMAND);
  }

  public void setCOMMAND(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_COMMAND, NewValue,false);
  }

  public com.progamma.IDVariant getINSERTEDON()
  {
    return GetPropDirect(COMMQUEUELEM_INSERTEDON);
  }

  public void setINSERTEDON(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_INSERTEDON, NewValue,false);
  }

  public com.progamma.IDVariant getSTATUS()
  {
    return GetPropDirect(COMMQUEUELEM_STATUS);
  }

  public void setSTATUS(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_STATUS, NewValue,false);
  }

  public com.progamma.IDVariant getSTARTEDON()
  {
    return GetPropDirect(COMMQUEUELEM_STARTEDON);
  }

  public void setSTARTEDON(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_STARTEDON, NewValue,false);
  }

  public com.progamma.IDVariant getCOMPLETEDON()
  {
    return GetPropDirect(COMMQUEUELEM_COMPLETEDON);
  }

  public void setCOMPLETEDON(com.progamma.IDVariant NewValue)
  {
    ChangePropDirect(COMMQUEUELEM_COMPLETEDON, NewValue,false);
  }


  public static void ImdbInit(com.progamma.IMDBObj IMDB)
  {
    //Perform here document related IMDB registrations
  }

  public CommandsQueueElement()
  {

  }

  /**
   * A null frame leaves the document unwired, with no value array allocated until SetMainFrm is
   * called later.
   */
  public CommandsQueueElement(MyWebEntryPoint w, com.progamma.IMDBObj imdb)
  {
    if (w!=null) this.SetMainFrm(w,imdb);
  }

  //Assign a Main Form Instance to the current Document
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The in-memory database counts as changed when none is held yet, or when the new one reports
    // a larger DBSize than the current one; a null imdb never triggers a change by itself.
    boolean IMDBChanged = false;

    if (imdb!=null)
    {
      IMDBChanged = (IMDB == null || ((com.progamma.IMDBObj)imdb).DBSize()>IMDB.DBSize());
    }

    // Once a frame is set it is never replaced; a later call can only swap in a larger in-memory
    // database.
    if (MainFrm == null || IMDBChanged)
    {
      //qui lo riempio
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (com.progamma.IMDBObj) imdb;
      // The value array is allocated and initialized only on the first wiring, so property values
      // survive later calls.
      if (aVars == null)
      {
        aVars = new com.progamma.IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      com.progamma.doc.DOMDObj MD = GetMD();
      // Propagates the frame and database to each child collection; the metadata declares zero
      // collections, so this loop currently does nothing.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
            com.progamma.doc.IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }
  public com.progamma.doc.IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    return null;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {
    if (MainFrm != null)  MainFrm.set_RefreshUI(true);
  }

  public java.util.LinkedList GetModifiedList()
  {
    if (MainFrm != null) return MainFrm.DOModifiedList;
    return null;
  }

  public java.util.HashMap GetSchemaCache()
  {
    if (MainFrm != null) return MainFrm.SchemaCache;
    return null;
  }

  /**
   * Open selects DBO(), otherwise GetDB() is used; any exception, including a null frame, falls
   * back to the base class connection.
   */
  public com.progamma.IDConnection GetDBObj(boolean Open)
  {
    try
    {
      return (Open)?MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    {
      return super.GetDBObj(Open);
    }
  }

  /**
   * Synchronized so concurrent first calls build the shared metadata only once; later calls return
   * the cached object.
   */
  static synchronized public com.progamma.doc.DOMDObj GetDOMD_CommandsQueueElement()
  {
    if (MDOCommandsQueueElement != null) return MDOCommandsQueueElement;
    MDOCommandsQueueElement = new com.progamma.doc.DOMDObj();


  	MDOCommandsQueueElement.ObjTag = "CommandsQueueElement";
  	MDOCommandsQueueElement.ObjGUID = "E19946FA-2238-4E9C-80F3-18B27AF6D6D0";
    MDOCommandsQueueElement.UIName = "Commands Queue Element";
  	MDOCommandsQueueElement.Services = 1;
  	MDOCommandsQueueElement.BaseProps = 0;
  	MDOCommandsQueueElement.BaseOtherProps = 0;
  	MDOCommandsQueueElement.BaseColls = 0;
  	MDOCommandsQueueElement.DBCode = "QGAP_COMMANDS_QUEUE";
  	MDOCommandsQueueElement.DBSchema = "..";
    MDOCommandsQueueElement.SequenceCode = "QGAP_COMMANDS_QUEUE_$F";
  	MDOCommandsQueueElement.DBType = 256;
  	// Registers the primary key query; ~~ID~~ marks where the framework substitutes the row's ID
  	// value.
  	MDOCommandsQueueElement.AddQuery(
  		"63D762C0-4CF5-44CF-B820-3CEBCCC27ACC",
  		"CommandsQueue_PK",
  		"select 1 from QGAP_COMMANDS_QUEUE where ID=~~ID~~",
  		"",
  		1);
  	// Six properties and no extra properties are declared; the SetProp slots below must fill
  	// indexes 1 to 6.
  	MDOCommandsQueueElement.SetNumProp(6);
  	MDOCommandsQueueElement.SetNumOtherProp(0);


  	com.progamma.doc.DOMDProp MDP;
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(1, MDP);
  	MDP.Index = 1;
  	MDP.ObjTag = "ID";
  	MDP.Name = "ID";
  	MDP.UIName = "ID";
  	MDP.GUID = "19C99908-C48C-4916-8C04-99BA82B54592";
  	MDP.Visible = true;
  	MDP.Concept = "DO_ID";
    MDP.DataType = 12;
  	MDP.MaxLength = 20;
  	MDP.vScale = 0;
  	MDP.DBCode = "ID";
  	// ID is the primary key column, and DocIDIdx at the end also points to this property.
  	MDP.PK = true;
  	MDP.Nullable = false;
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(2, MDP);
  	MDP.Index = 2;
  	MDP.ObjTag = "COMMAND";
  	MDP.Name = "Command";
  	MDP.UIName = "Command";
  	MDP.GUID = "E43B4434-3FA5-4821-8050-6E5073ED4D6C";
  	MDP.Visible = true;
    MDP.DataType = 5;
  	MDP.MaxLength = 512;
  	MDP.vScale = 0;
  	MDP.DBCode = "COMMAND";
  	MDP.Nullable = false;
  	MDP.DescribeRow = true;
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(3, MDP);
  	MDP.Index = 3;
  	MDP.ObjTag = "INSERTEDON";
  	MDP.Name = "InsertedOn";
  	MDP.UIName = "Inserted On";
  	MDP.GUID = "8F043C74-8C9E-4F96-A785-32353F82DCAA";
  	MDP.Visible = true;
    MDP.DataType = 8;
  	MDP.MaxLength = 16;
  	MDP.vScale = 0;
  	MDP.DBCode = "INSERTED_ON";
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(4, MDP);
  	MDP.Index = 4;
  	MDP.ObjTag = "STATUS";
  	MDP.Name = "Status";
  	MDP.UIName = "Status";
  	MDP.GUID = "96C83E0C-F323-421F-83E3-8AB2586E52F3";
  	MDP.Visible = true;
  	// Value and label pairs for the three statuses; MaxLength 9 fits the longest value,
  	// "completed", with 9 characters.
  	MDP.Domain = "\"completed\",\"completed\",\"in queue\",\"in queue\",\"in error\",\"in error\"";
    MDP.DataType = 5;
  	MDP.MaxLength = 9;
  	MDP.vScale = 0;
  	MDP.DBCode = "STATUS";
  	MDP.Nullable = false;
  	// Marks STATUS as defaulted; InitDefaults supplies the value "completed".
  	MDP.HasDefault = true;
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(5, MDP);
  	MDP.Index = 5;
  	MDP.ObjTag = "STARTEDON";
  	MDP.Name = "StartedOn";
  	MDP.UIName = "Started On";
  	MDP.GUID = "A8D853C7-0CC3-49EB-AC8A-315DD61FFB11";
  	MDP.Visible = true;
    MDP.DataType = 8;
  	MDP.MaxLength = 16;
  	MDP.vScale = 0;
  	MDP.DBCode = "STARTED_ON";
  	MDP = new com.progamma.doc.DOMDProp();
  	MDOCommandsQueueElement.SetProp(6, MDP);
  	MDP.Index = 6;
  	MDP.ObjTag = "COMPLETEDON";
  	MDP.Name = "CompletedOn";
  	MDP.UIName = "Completed On";
  	MDP.GUID = "9E4F07EC-97EC-4464-BA02-20BFD4CD5D8F";
  	MDP.Visible = true;
    MDP.DataType = 8;
  	MDP.MaxLength = 16;
  	MDP.vScale = 0;
  	MDP.DBCode = "COMPLETED_ON";


    // No child collections are declared, which is why SetMainFrm's collection loop has nothing to
    // visit.
    MDOCommandsQueueElement.SetNumColl(0);

  	MDOCommandsQueueElement.DocIDIdx = 1;

    return MDOCommandsQueueElement;
  }

  /**
   * Combines the shared static metadata with whatever IOTConnector.InitMetadata adds for the
   * current frame, on every call.
   */
  public com.progamma.doc.DOMDObj GetMD()
  {
    com.progamma.doc.DOMDObj md = GetDOMD_CommandsQueueElement();
    com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }
  //Return a DOMDObj but taking the metadata from the current document as for runtime resources
  public com.progamma.doc.DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e)
    {
      System.err.println("[CommandsQueueElement.GetMD] Exception while computing MetaData: "+e);
      return null;
    }

  }
  //Create a Document by taking the metadata from the current document as for runtime resources
  public com.progamma.doc.IDDocument CreateDocument(String ClassName)
  {
    // Tries the runtime metadata factory first and falls back to the frame's own factory; whatever
    // document results gets this document's frame and in-memory database.
    try
    {
      com.progamma.doc.IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null)
      {
        d = MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm,this.IMDB);
      return d;
    }
    catch (Exception e)
    {
      // Any failure, including no document being found by either factory, is printed and reported
      // as null.
      System.err.println("[CommandsQueueElement.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }

  public void InitDefaults()
  {
    // Written before the base defaults run, so the default status is "completed".
    setSTATUS(new com.progamma.IDVariant("completed"));
    super.InitDefaults();
  }

  public void Init() throws Exception
  {
    // Defaults are applied first so that the framework initialization that follows sees them
    // already set.
    InitDefaults();
    com.progamma.doc.MDOInit.Init(this);
  }

  /**
   * Indexes 1 to 6 go to the typed setters; any other index is handled by the base class.
   */
  public void SetPropByIndex(int Idx, com.progamma.IDVariant NewValue)
  {
    if (Idx == COMMQUEUELEM_ID)
      {
        setID(NewValue);
      }
    else
      if (Idx == COMMQUEUELEM_COMMAND)
        {
          setCOMMAND(NewValue);
        }
      else
        if (Idx == COMMQUEUELEM_INSERTEDON)
          {
            setINSERTEDON(NewValue);
          }
        else
          if (Idx == COMMQUEUELEM_STATUS)
            {
              setSTATUS(NewValue);
            }
          else
            if (Idx == COMMQUEUELEM_STARTEDON)
              {
                setSTARTEDON(NewValue);
              }
            else
              if (Idx == COMMQUEUELEM_COMPLETEDON)
                {
                  setCOMPLETEDON(NewValue);
                }
              else
                super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
  {
  }

  public void GetValueSource(
  com.progamma.IDVariant SQLStmt,
  java.util.LinkedList ColAssignment,
  com.progamma.doc.IDCollection Coll,
  com.progamma.doc.IDDocument DummyDoc)
  {
    com.progamma.IDVariant addWhere;
    // A fresh array holds only nulls, so the first entry is null here and the base class builds
    // the statement.
    String[] SqlText = new String[6];

    if (SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();

    // Pieces are concatenated in order; after piece 2, the conditions returned by OnSQLQuery are
    // joined with " where " when that piece is empty and with " and " otherwise.
    for (int i = 0; i <= 5; i++)
      {
        if (SqlText[i] != null)
          {
            SQL.append(SqlText[i]);

            if (i == 2)
              {
                addWhere = new com.progamma.IDVariant();
                DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()), new com.progamma.IDVariant(2L), addWhere);
                if (addWhere.stringValue().length() > 0)
                  {
                    if (SqlText[i].length() == 0)
                      SQL.append(" where ");
                    else
                      SQL.append(" and ");

                    SQL .append(addWhere);
                  }
              }
          }
      }

    SQLStmt.set(new com.progamma.IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, com.progamma.IDVariant bError)
  {
    com.progamma.doc.MDOInit.InternalValidate(this,Reason,bError);
  }

  /**
   * An empty string is returned for every property index, so no property is given a database
   * expression here.
   */
  public String GetDBExpr(int PropIdx)
  {
    return "";
  }

  public static CommandsQueueElement CreateCommandsQueueElement()
  {
    return CommandsQueueElement.CreateCommandsQueueElement(null, null);
  }

  public static CommandsQueueElement CreateCommandsQueueElement(Object mainfrm, Object imdb)
  {
    return CommandsQueueElement.CreateCommandsQueueElement(mainfrm, imdb, null);
  }

  /**
   * With ClassName set, mainfrmCF is used only when mainfrm is null; if both are null, the result
   * is null.
   */
  public static CommandsQueueElement CreateCommandsQueueElement(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    CommandsQueueElement newobj = null;
    if (ClassName == null)
    {
      newobj = new CommandsQueueElement((MyWebEntryPoint)mainfrm, (com.progamma.IMDBObj)imdb);
    }
    else
    {
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        com.progamma.IWebEntryPoint app = ((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
        // A dotted name is split at its last dot, for example "Comp.Doc" gives component "Comp"
        // and document "Doc"; a name without a dot is created by the application itself.
        if (ClassName.lastIndexOf('.')==-1)
        {
          newobj = (CommandsQueueElement)app.CreateDocument(ClassName);
        }
        else
        {
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
          {
            newobj = (CommandsQueueElement)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else
          {
              // A missing component is logged on the application's debug object with the class
              // name, and the factory returns null.
              app.getDTTObj().AddMsg(1, "", 191, "CreateCommandsQueueElement", "Can't find component " + CompNameSpace + " while handling CommandsQueueElement class factory");
              app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  static synchronized public void SetClassName(String cn)
  {
    ClassName = cn;
  }


  /**
   * Changes the shared metadata, so the new concept applies to every instance; locking the
   * property object keeps concurrent writers apart.
   */
  static public void SetPropertyConcept(com.progamma.IDVariant PropIdx, com.progamma.IDVariant Concept)
  {
    com.progamma.doc.DOMDObj MD = CommandsQueueElement.GetDOMD_CommandsQueueElement();
    com.progamma.doc.DOMDProp MPR = MD.GetProp(PropIdx.intValue());

    synchronized(MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }

  public com.progamma.is.WebForm Show(int OpenAs)
  {
    // OnShow may replace the form name taken from the metadata; an empty name means no form is
    // opened and null is returned.
    com.progamma.doc.DOMDObj MD = GetMD();
    com.progamma.IDVariant ClassName = new com.progamma.IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
      return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (com.progamma.IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;

  }

  static public boolean IsMyInstance(Object obj)
  {
    return (obj instanceof CommandsQueueElement);
  }

  /**
   * For example, a short name is produced by stripping the package prefix, so
   * "SolvoBex.CommandsQueueElement" becomes "CommandsQueueElement" when ClassWithPackage reports a
   * package.
   */
  static public String GetClassName(boolean FullName)
  {
    return (FullName)?CommandsQueueElement.class.getName():
                      ((com.progamma.is.Glb.ClassWithPackage(CommandsQueueElement.class))?
                        CommandsQueueElement.class.getName().substring(CommandsQueueElement.class.getPackage().getName().length()+1):
                          CommandsQueueElement.class.getName());
  }

  /**
   * Leaves Skip, Cancel and Phase unchanged.
   */
  public void BeforeSave(com.progamma.IDVariant Skip, com.progamma.IDVariant Cancel, com.progamma.IDVariant Phase)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
    }
    catch (Exception e)
    {
        ;
    }
  }

  /**
   * Stamps the current time as insertion time and sets status "in queue", replacing the
   * "completed" value that InitDefaults writes when it runs after it.
   */
  public void OnInit()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      this.setINSERTEDON(com.progamma.IDL.Now());
      this.setSTATUS(new com.progamma.IDVariant("in queue"));


    }
    catch (Exception e)
    {
        MainFrm.ErrObj.ProcError ("CommandsQueueElement", "OnInit", e);
    }
  }

  /**
   * Builds a new element for a command string: after Init it sets the command and stamps the
   * insertion time again. This method does not write the element to the database.
   */
  public static CommandsQueueElement create(com.progamma.IDVariant command, MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB){
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      CommandsQueueElement newElement = null;
      newElement = new CommandsQueueElement(MainFrm, IMDB);
      newElement.Init() ;
      newElement.setCOMMAND(new com.progamma.IDVariant(command));
      newElement.setINSERTEDON(com.progamma.IDL.Now());
      return newElement;
    }
    catch (Exception e)
    {
        // Errors are reported through the frame's error object and the caller receives null.
        MainFrm.ErrObj.ProcError ("CommandsQueueElement", "create", e);
        return null;
    }

  }

  /**
   * Sets status "completed" and the completion time, then saves the row; it returns 0 on success
   * and -1 after reporting an exception.
   */
  public int markAsCompleted(){
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      this.setSTATUS(new com.progamma.IDVariant("completed"));
      this.setCOMPLETEDON(com.progamma.IDL.Now());
      this.SaveToDB();
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError ("CommandsQueueElement", "markAsCompleted", e);
      return -1;
    }

  }

  /**
   * Only the start time is stamped and saved; the status stays unchanged, which is what lets
   * inProgress tell a started entry from a waiting one.
   */
  public int markAsStartedNow(){
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      this.setSTARTEDON(com.progamma.IDL.Now());
      this.SaveToDB();
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError ("CommandsQueueElement", "markAsStartedNow", e);
      return -1;
    }

  }

  /**
   * Scans every row still "in queue" and marks those waiting an hour or more as "in error", saving
   * each one individually. It returns 0, or -1 after reporting an exception.
   */
  public static int markElementsAsInError(MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      com.progamma.doc.IDCollection inQueueCommands = new com.progamma.doc.IDCollection();
      inQueueCommands.Clear();
      inQueueCommands.ClearSort();
      CommandsQueueElement doc = new CommandsQueueElement(MainFrm, IMDB);
      String sql = "(STATUS = 'in queue')";
      // The condition is passed as a raw SQL filter, so only rows whose STATUS column equals 'in
      // queue' are loaded.
      doc.LoadCollectionBE(inQueueCommands, false, 0, sql);

          java.util.ListIterator iterator = inQueueCommands.GetLoopCollection().listIterator();
          while (iterator.hasNext())
          {
            CommandsQueueElement queueElement = (CommandsQueueElement) iterator.next();
            // elapsed days since insertion converted to seconds; waiting an hour or more counts as an error
            com.progamma.IDVariant secondsFromInsert = null;
                    secondsFromInsert = new com.progamma.IDVariant(
                    com.progamma.IDL.Mul (
                      (com.progamma.IDL.Sub(com.progamma.IDL.Now(), queueElement.getINSERTEDON())),
                      new com.progamma.IDVariant(86400L)
                    )
                    ,1);
            // For example, an entry inserted 0.05 days ago gives 0.05 × 86400 = 4320 seconds,
            // which is at least 3600, so it is marked in error; 0.02 days gives 1728 seconds and
            // is left alone.
            if (secondsFromInsert.compareTo(new com.progamma.IDVariant(3600L), true) >= 0)
            {
              queueElement.setSTATUS(new com.progamma.IDVariant("in error"));
              queueElement.SaveToDB(new com.progamma.IDVariant((long)0).intValue());
            }
          }

      return 0;
    }
    catch (Exception e)
    {
        MainFrm.ErrObj.ProcError ("CommandsQueueElement", "markElementsAsInError", e);
        return -1;
    }

  }

  /**
   * True only when a start time is set, no completion time is set and the status is still "in
   * queue"; an exception gives false after being reported.
   */
  public boolean inProgress(){
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      return (
            this.getSTARTEDON().compareTo(new com.progamma.IDVariant(), true) != 0 &&
            this.getCOMPLETEDON().equals(new com.progamma.IDVariant(), true) &&
            this.getSTATUS().equals(new com.progamma.IDVariant("in queue"), true));
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError ("CommandsQueueElement", "inProgress", e);
      return false;
    }

  }

  /**
   * Deletes rows inserted before today minus the absolute age in days, so 30 and -30 both remove
   * entries older than 30 days before today. The delete runs as direct SQL through the frame's
   * connection.
   */
  public static int deleteOldRecords( com.progamma.IDVariant ageInDays, MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      com.progamma.IDVariant daysAgo = null;
      daysAgo =  com.progamma.IDL.DateAdd(
          new com.progamma.IDVariant("d"),
          com.progamma.IDL.Mul(
            new com.progamma.IDVariant((long)(-1)),
            com.progamma.IDL.Abs(ageInDays)),
          com.progamma.IDL.Today());
      SQL = new StringBuffer();
      SQL.append( "delete from QGAP_COMMANDS_QUEUE ");
      // The cutoff date is formatted as an SQL literal for the connection in use before being
      // placed into the statement.
      SQL.append("where (INSERTED_ON < " + com.progamma.IDL.CSql(daysAgo , 3, MainFrm.CustomQualibusObject.DBO())+ ") ");
      MainFrm.CustomQualibusObject.DBO().Execute(SQL);
      return 0;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError ("CommandsQueueElement", "deleteOldRecords", e);
      return -1;
    }

  }

  /**
   * Builds the command string for one event through FormazioneGapComputation, then wraps it in a
   * new, unsaved queue element through create.
   */
  public static CommandsQueueElement createForSpecifcEvento(com.progamma.IDVariant idEvento,
    MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      FormazioneGapComputation computation = null;
      computation = FormazioneGapComputation.create(idEvento, MainFrm, IMDB);
      com.progamma.IDVariant command = null;
      command = computation.getCommandString();
      CommandsQueueElement queueElement = null;
      queueElement = CommandsQueueElement.create(command, MainFrm, IMDB);
      return queueElement;
    }
    catch (Exception e)
    {
      MainFrm.ErrObj.ProcError ("CommandsQueueElement", "createForSpecifcEvento", e);
      return null;
    }

  }

  /**
   * Loads the whole queue table and reports whether any row holds exactly "CMD=recomputeAll" with
   * status "in queue"; exceptions are reported and give false.
   */
  public static boolean recomputeAllIsAlreadyInQueue(MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      com.progamma.IDVariant recomputeAllInQueue = new com.progamma.IDVariant(0, 1);
      com.progamma.doc.IDCollection allQueue = new com.progamma.doc.IDCollection();
      allQueue.Clear();
      allQueue.ClearSort();

      CommandsQueueElement doc = new CommandsQueueElement(MainFrm, IMDB);
      // An empty filter loads every row of the table.
      String sql = "";
      doc.LoadCollectionBE(allQueue, false, 0, sql);

      java.util.ListIterator iterator = allQueue.GetLoopCollection().listIterator();

      while (iterator.hasNext())
      {
        CommandsQueueElement queueElement = (CommandsQueueElement) iterator.next();

        if (queueElement.getCOMMAND().equals(new com.progamma.IDVariant("CMD=recomputeAll"), true) &&
            queueElement.getSTATUS().equals(new com.progamma.IDVariant("in queue"), true))
        {
          // -1 is the value stored to mean true; the loop stops at the first match because one
          // waiting entry is enough.
          recomputeAllInQueue = new com.progamma.IDVariant((long)(-1));
          break;
        }
      }

      return recomputeAllInQueue.booleanValue();
    }
    catch (Exception e)
    {
        MainFrm.ErrObj.ProcError ("CommandsQueueElement", "recomputeAllIsAlreadyInQueue", e);
        return false;
    }

  }

}
