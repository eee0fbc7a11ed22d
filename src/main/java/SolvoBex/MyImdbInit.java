/*
 * Builds the in-memory database schema for this program and merges it into another database,
 * renumbering the table and query constants to fit. The constructor sizes the database and has
 * each listed class register its part. AppendTo copies these tables into a destination and, on the
 * first append, records in IMDB_OFFSET where they landed. ShiftStaticConst then uses reflection to
 * add that offset to the constants in the IMDBDef classes, and readObject and writeObject carry
 * the offset and IMDBObj.FilledTo through serialization.
 */
package SolvoBex;

import com.progamma.IMDBObj;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyImdbInit extends ImdbInit implements Serializable
{
	public static int IMDB_OFFSET = -1;

	public MyImdbInit(WebEntryPoint p) {
		super(p);
		// The database is sized from the entry point's IMDB offset before the registration calls
		// below run.
		IMDB.set_DBSize(8 + p.IMDBOffset());
		Configuration.ImdbInit(IMDB);
		TitoloFormativoOLD.ImdbInit(IMDB);
		CoveringTf.ImdbInit(IMDB);
		GapResults.ImdbInit(IMDB);
		FormazioneCreator.ImdbInit(IMDB);
		CreatedFormazioneHandler.ImdbInit(IMDB);
		SettingChecker.ImdbInit(IMDB);
		RiferimentoTFTF.ImdbInit(IMDB);
		RiferimentoTFFunzione.ImdbInit(IMDB);
		RiferimentoFormazioneTF.ImdbInit(IMDB);
		FormazioneSnapshot.ImdbInit(IMDB);
		DateTools.ImdbInit(IMDB);
		ObjectSearchCriteria.ImdbInit(IMDB);
		ArraySearchCriteria.ImdbInit(IMDB);
		KeywordSearchCriteria.ImdbInit(IMDB);
		SearchCriteria.ImdbInit(IMDB);
		DataQuery.ImdbInit(IMDB);
		GapEngine.ImdbInit(IMDB);
		GapComputation.ImdbInit(IMDB);
		FormazioneGapComputation.ImdbInit(IMDB);
		FunzioneGapComputation.ImdbInit(IMDB);
		TitoloFormativoGapComputation.ImdbInit(IMDB);
		EmployeeGapComputation.ImdbInit(IMDB);
		EngineUtils.ImdbInit(IMDB);
		CommandsQueueElement.ImdbInit(IMDB);
		GapResultsComputer.ImdbInit(IMDB);
		EmployeeGapResultsComputer.ImdbInit(IMDB);
		SpecificTitoloTypeComputer.ImdbInit(IMDB);
		TitoloUnicoAndInizialeComputer.ImdbInit(IMDB);
		TitoloPeriodicoComputer.ImdbInit(IMDB);
		TitoloAggiornamentoComputer.ImdbInit(IMDB);
		AfterLoadPatecipantiSnapshot.ImdbInit(IMDB);
		SnapshotPartecipante.ImdbInit(IMDB);
		TitoloFormativo.ImdbInit(IMDB);
		Periodo.ImdbInit(IMDB);
		PersonaleLight.ImdbInit(IMDB);
		CruscottoCompleto.ImdbInit(IMDB);
		CruscottoDaColmare.ImdbInit(IMDB);
		PersonaleHook.ImdbInit(IMDB);
		FormazioneAfterLoadHook.ImdbInit(IMDB);
		FormazioneAfterSaveHook.ImdbInit(IMDB);
		TFAsyncHook.ImdbInit(IMDB);
		FunzioniHook.ImdbInit(IMDB);
		TFNormalHook.ImdbInit(IMDB);
		CruscottoPersonale.ImdbInit(IMDB);
		CruscottoFunzione.ImdbInit(IMDB);
		CruscottoTF.ImdbInit(IMDB);
		ModifyMarkAsOK.ImdbInit(IMDB);
		DeleteMarkAsOK.ImdbInit(IMDB);
		GapCommandHandler.ImdbInit(IMDB);
		FixSituation.ImdbInit(IMDB);
		GapResultsForm.ImdbInit(IMDB);
		Cruscotto.ImdbInit(IMDB);
		FormazioneCreatorForm.ImdbInit(IMDB);
		SituationFixQappData.ImdbInit(IMDB);
		SituationFixStyle.ImdbInit(IMDB);
		IMDB.set_TblNumField(IMDBDef1.TMP_RECORDSET, 21);
		IMDB.set_Version(-958740391);
		IMDB.ResetAllModified(-1);
	}

	public void AppendTo(Object Dst)
	{
		IMDBObj dstIMDB = null;
		// If Dst matches several of these types, the later check wins. If it matches none, dstIMDB
		// stays null and the DBSize call below throws.
		if (Dst instanceof ImdbInit) dstIMDB = ((ImdbInit)Dst).IMDB;
		if (Dst instanceof com.progamma.svc.ImdbInit) dstIMDB = ((com.progamma.svc.ImdbInit)Dst).IMDB;
		if (Dst instanceof com.progamma.ws.ImdbInit) dstIMDB = ((com.progamma.ws.ImdbInit)Dst).IMDB;
		// This start point is taken before appending, as the larger of the destination size and
		// the global fill mark. For example, a destination size of 40 and FilledTo of 35 give 40,
		// which turns a TBL_ constant of 3 into 43.
		int ownSize = Math.max(dstIMDB.DBSize(),IMDBObj.FilledTo);
		dstIMDB.AppendTables(IMDB,MainFrm.IMDBOffset());
		// Only the first append shifts the constants, and later appends leave them as they are.
		if (IMDB_OFFSET == -1) {
			IMDB_OFFSET = ownSize;
			ShiftStaticConst(MainFrm);
		}
		// From here on, this object works on the merged destination database.
		IMDB = dstIMDB;
	}

	public static void ShiftStaticConst(WebEntryPoint MainFrm)
	{
		if (IMDB_OFFSET != -1) {
			String tn = (Glb.ClassWithPackage(MainFrm.getClass())) ? MainFrm.getClass().getPackage().getName() + "." : "";
			// IMDBDef classes are probed in order starting from 1. The first missing number ends
			// the scan, so a gap hides any later class.
			for (int i = 1; i < 1000; i++)
			{
				try
				{
					Field[] props = Class.forName(tn + "IMDBDef" + i).getFields();
					for (int j = 0; j < props.length; j++)
					{
						Field p = props[j];
						if (p.getName().startsWith("PQRY_") || p.getName().startsWith("QRY_") || p.getName().startsWith("TBL_") || p.getName().equals("TMP_RECORDSET"))
							p.setInt(null, p.getInt(null) + IMDB_OFFSET);
					}
				}
				catch (ClassNotFoundException e)
				{
					return;
				}
				catch (Exception e)
				{
					// Other errors are printed, and the scan moves on to the next class.
					e.printStackTrace(System.err);
				}
			}
		}
	}

	private void readObject(ObjectInputStream in) throws Exception
	{
		in.defaultReadObject();
		// The shift now in force is undone before the stream's values are applied, so the
		// constants are not offset twice.
		if (IMDB_OFFSET != -1) {
			IMDB_OFFSET = -IMDB_OFFSET;
			ShiftStaticConst(MainFrm);
		}
		// The reads follow writeObject's order: the offset first, then the fill mark.
		IMDB_OFFSET = in.readInt();
		IMDBObj.FilledTo = in.readInt();
		ShiftStaticConst(MainFrm);
	}

	private void writeObject(ObjectOutputStream out) throws Exception
	{
		out.defaultWriteObject();
		out.writeInt(IMDB_OFFSET);
		out.writeInt(IMDBObj.FilledTo);
	}

}
