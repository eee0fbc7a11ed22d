/*
 * Builds this application's in-memory table set and lets it be merged into another one, keeping
 * the static table-index constants in step. The constructor sizes the store and has each form
 * register its tables. AppendTo copies those tables into a destination store and, once per class
 * load, shifts the constants by the resulting offset through ShiftStaticConst. IMDB_OFFSET is
 * static state shared by every instance, so readObject undoes any shift already applied before
 * applying the one it reads from the stream.
 */
import java.io.Serializable;

public final class MyImdbInit extends com.progamma.is.ImdbInit implements Serializable
{
	public MyImdbInit(com.progamma.is.WebEntryPoint MainFrm) {
		super(MainFrm);
		IMDB.set_DBSize(36+MainFrm.IMDBOffset());
		TitoloFormativo.ImdbInit(IMDB);
		Configuration.ImdbInit(IMDB);
		HomeDashboard.ImdbInit(IMDB);
		HomeCalendar.ImdbInit(IMDB);
		HomeSearch.ImdbInit(IMDB);
		Home.ImdbInit(IMDB);
		RicercaFunzioni.ImdbInit(IMDB);
		RicercaPersonale.ImdbInit(IMDB);
		RicercaTF.ImdbInit(IMDB);
		RicercaTipologiePersonale.ImdbInit(IMDB);
		ReferenceTypelookupForm.ImdbInit(IMDB);
		IMDB.set_TblNumField(IMDBDef1.TMP_RECORDSET, 24);
		IMDB.set_Version(458757305);
		IMDB.ResetAllModified(-1);
	}

	public void AppendTo(Object Dst)
	{
		com.progamma.IMDBObj dstIMDB = null;
		// Switch possibile fra classi distinte
		if (Dst instanceof com.progamma.is.ImdbInit)
			dstIMDB = ((com.progamma.is.ImdbInit)Dst).IMDB;
		if (Dst instanceof com.progamma.svc.ImdbInit)
			dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
		if (Dst instanceof com.progamma.ws.ImdbInit)
			dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
		// Taken before AppendTables grows the destination, so it marks where this store's tables
		// begin.
		int ownSize = Math.max(dstIMDB.DBSize(), com.progamma.IMDBObj.FilledTo);
		dstIMDB.AppendTables(IMDB, MainFrm.IMDBOffset());
		// A value of -1 means the constants were never shifted; later calls still append the
		// tables but leave the constants alone.
		if (IMDB_OFFSET == -1)
		{
			IMDB_OFFSET = ownSize;
			ShiftStaticConst(MainFrm);
		}
		IMDB = dstIMDB;
	}

	public static void ShiftStaticConst(com.progamma.is.WebEntryPoint MainFrm)
	{
		if (IMDB_OFFSET != -1)
		{
			String tn = "";
			if (com.progamma.is.Glb.ClassWithPackage(MainFrm.getClass()))
				tn = (MainFrm.getClass().getPackage().getName() + "."); //$NON-NLS-1$
			// Scans IMDBDef1, IMDBDef2 and so on, stopping at the first class that is not found;
			// other reflection errors are printed and the scan moves on.
			for (int i = 1;i < 1000 ;i ++ )
			{
				try
				{
					java.lang.reflect.Field[] Props = Class.forName(tn + "IMDBDef" + i).getFields(); //$NON-NLS-1$
					for (int j = 0; j < Props.length; j++)
					{
						java.lang.reflect.Field fld = Props[j];
						if (fld.getName().startsWith("PQRY_") || fld.getName().startsWith("QRY_") || fld.getName().startsWith("TBL_") || fld.getName().equals("TMP_RECORDSET"))   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$
							fld.setInt(null, fld.getInt(null) + IMDB_OFFSET);
					}
				}
				catch (ClassNotFoundException e)
				{
					break;
				}
				catch (Exception E)
				{
					E.printStackTrace(System.err);
				}
			}
		}
	}

	public static int IMDB_OFFSET = -1;
	private void readObject(java.io.ObjectInputStream in) throws Exception
	{
		in.defaultReadObject();
		if (IMDB_OFFSET != -1)
		{
			IMDB_OFFSET = -IMDB_OFFSET;   // la prima volta, viene dato il valore negativo di quello che va tolto
			ShiftStaticConst(MainFrm);
		}
		// The stream must be read in the order writeObject writes it: the offset, then FilledTo.
		IMDB_OFFSET = in.readInt();
		com.progamma.IMDBObj.FilledTo = in.readInt();
		ShiftStaticConst(MainFrm);
	}

	private void writeObject(java.io.ObjectOutputStream out) throws Exception
	{
		out.defaultWriteObject();
		out.writeInt(IMDB_OFFSET);
		out.writeInt(com.progamma.IMDBObj.FilledTo);
	}

}
