-- Qgap's own database objects (CustomQualibus). H2 2.3.232 in MSSQLServer mode, schema dbo.
-- Idempotent: run after qualibus-schema.sql whenever the application first connects.

-- One gap result per employee, title and function (GapResults).
CREATE TABLE IF NOT EXISTS QGAP_RESULTS (
  ID VARCHAR(20) NOT NULL PRIMARY KEY,
  EXPIRATION_DATE DATE,
  LAST_DATE DATE,
  NEXT_DATE DATE,
  STATUS VARCHAR(20) NOT NULL,
  HOURS FLOAT NOT NULL,
  PROGRAMMED_HOURS FLOAT NOT NULL,
  MISSING_HOURS FLOAT NOT NULL,
  ID_TITOLO_FORMATIVO INT NOT NULL,
  ID_EMPLOYEE INT NOT NULL,
  NOTES VARCHAR(50),
  ID_FUNZIONE INT,
  INVOLVED_FORMAZIONI VARCHAR
);

-- Queued engine commands (CommandsQueueElement).
CREATE TABLE IF NOT EXISTS QGAP_COMMANDS_QUEUE (
  ID VARCHAR(20) NOT NULL PRIMARY KEY,
  COMMAND VARCHAR(512) NOT NULL,
  INSERTED_ON DATETIME,
  STATUS VARCHAR(9) DEFAULT 'completed' NOT NULL,
  STARTED_ON DATETIME,
  COMPLETED_ON DATETIME
);

-- The single settings row 'Unique_ID_Settings_1' (Configuration).
CREATE TABLE IF NOT EXISTS QGAP_CONFIGURATION (
  ID VARCHAR(20) NOT NULL PRIMARY KEY,
  CALCULATION_FREQUENCY INT DEFAULT 60 NOT NULL,
  LAST_CALCULATION DATETIME,
  ALLOW_COVERING INT DEFAULT 0 NOT NULL,
  DISPLAY_EMPLOYEE_TYPE INT DEFAULT 0 NOT NULL,
  DISPLAY_COD_FUNZIONE INT DEFAULT 0 NOT NULL,
  DISPLAY_COD_TF INT DEFAULT 0 NOT NULL,
  ADVANCE_NOTIFICATION_MONTHS INT,
  DEFAULT_CALCULATION_METHOD VARCHAR(50),
  IDTipoCespiteTF INT,
  IDClasseFormazione INT,
  IDReferenteTF INT,
  IDResponsabileTF INT,
  CDOreMinime INT,
  CDRicorrenza INT,
  CDEntroNGg INT,
  RifTFIniziale INT,
  RifTitoloFunzione INT,
  RifAddestramentoTitolo INT,
  RifAddestramentoPersonale INT,
  IDCdataRefOrepresenza INT,
  IDCdataRefRisultatoFormazione INT,
  IDCdataRefAllievo INT,
  POSITIVE_WORDING VARCHAR(50)
);

-- A stored snapshot of the participants of a training event, taken by a user (FormazioneSnapshot,
-- AfterLoadPatecipantiSnapshot).
CREATE TABLE IF NOT EXISTS QGAP_SNAPSHOTS (
  ID VARCHAR(20) NOT NULL PRIMARY KEY,
  ID_EVENTO INT NOT NULL,
  ID_UTENTE INT,
  SNAPSHOT_DATE DATETIME
);

-- One participant (employee) of a snapshot (SnapshotPartecipante).
CREATE TABLE IF NOT EXISTS QGAP_SNAPSHOT_PARTECIPANTI (
  ID VARCHAR(20) NOT NULL PRIMARY KEY,
  ID_SNAPSHOT VARCHAR(20) NOT NULL,
  ID_PARTECIPANTE INT NOT NULL
);

-- Title ID_COVERING_TF covers title ID_COVERED_TF; ids as text (CoveringTf).
CREATE TABLE IF NOT EXISTS QGAP_COVERING_TF (
  ID_COVERING_TF VARCHAR(20) NOT NULL,
  ID_COVERED_TF VARCHAR(20) NOT NULL,
  PRIMARY KEY (ID_COVERING_TF, ID_COVERED_TF)
);

-- Every training title (an asset whose type has ID_TIPO_CESPITE 6 and is not a folder, as in
-- TitoloFormativo.getAllTitoli) with its TipoTitolo and OreMinime. TipoTitolo follows TitoloFormativo.computeTipologia:
-- I = active initial titles it refers to, A = active refresher titles referring to it (references of type
-- RifTFIniziale, IS_MODELLO 'N'), P = its Ricorrenza (CDATA_INTEGER_VALUES, field CDRicorrenza, null as 0);
-- 2 unico (I=0, A=0, P=0), 1 aggiornamento (I>0, P>0), 0 iniziale (A>0, P=0), 3 periodico (I=0, A=0, P>0), else -1.
-- OreMinime is read from CDATA_FLOAT_VALUES (field CDOreMinime): TitoloFormativo's OREMINIME is a float custom datum.
-- Used by V_QGAP_PERSONALE_TITOLI and dbo.sf_QGAP_getTipoTitolo.
CREATE OR REPLACE VIEW V_QGAP_TITOLI AS
SELECT
  T.ID_TITOLO_FORMATIVO,
  T.ID_STATO_CESPITE,
  CASE
    WHEN T.NINIZIALI = 0 AND T.NAGGIORNAMENTI = 0 AND T.RICORRENZA = 0 THEN 2
    WHEN T.NINIZIALI > 0 AND T.RICORRENZA > 0 THEN 1
    WHEN T.NAGGIORNAMENTI > 0 AND T.RICORRENZA = 0 THEN 0
    WHEN T.NINIZIALI = 0 AND T.NAGGIORNAMENTI = 0 AND T.RICORRENZA > 0 THEN 3
    ELSE -1
  END AS TipoTitolo,
  T.OreMinime
FROM (
  SELECT
    A.ID_CESPITE AS ID_TITOLO_FORMATIVO,
    A.ID_STATO_CESPITE,
    (SELECT COUNT(*) FROM EVA_REFERENCES R, CES_ANAGRAFICA X
      WHERE R.ID_EVA_REFERENCE_TYPES = C.RifTFIniziale AND R.ID_EVENTO = A.ID_CESPITE
        AND R.IS_MODELLO = 'N' AND X.ID_CESPITE = R.ID_FOR_ALL AND X.ID_STATO_CESPITE = 1) AS NINIZIALI,
    (SELECT COUNT(*) FROM EVA_REFERENCES R, CES_ANAGRAFICA X
      WHERE R.ID_EVA_REFERENCE_TYPES = C.RifTFIniziale AND R.ID_FOR_ALL = A.ID_CESPITE
        AND R.IS_MODELLO = 'N' AND X.ID_CESPITE = R.ID_EVENTO AND X.ID_STATO_CESPITE = 1) AS NAGGIORNAMENTI,
    COALESCE((SELECT MAX(V."VALUE") FROM CDATA_INTEGER_VALUES V
      WHERE V.ID_CDATA_FLD = C.CDRicorrenza AND V.ID_MODULE_REC_ID = A.ID_CESPITE), 0) AS RICORRENZA,
    (SELECT MAX(V."VALUE") FROM CDATA_FLOAT_VALUES V
      WHERE V.ID_CDATA_FLD = C.CDOreMinime AND V.ID_MODULE_REC_ID = A.ID_CESPITE) AS OreMinime
  FROM CES_ANAGRAFICA A
  JOIN CES_TIPI_CESPITE B ON B.ID_TIPI_INFRSTR = A.ID_TIPO_CESPITE
  JOIN QGAP_CONFIGURATION C ON C.ID = 'Unique_ID_Settings_1'
  WHERE B.ID_TIPO_CESPITE = 6 AND NOT (LOWER(B.DESCR_TIPO_CESPITE) LIKE '%cartella%')
) T;

-- Every active employee with every active title that one of the employee's functions (PER_FUNZIONI) requires
-- through a title-function reference (type RifTitoloFunzione: ID_EVENTO title, ID_FOR_ALL function, IS_MODELLO 'N').
CREATE OR REPLACE VIEW V_QGAP_PERSONALE_TITOLI AS
SELECT DISTINCT
  P.ID_DIPENDENTE,
  T.ID_TITOLO_FORMATIVO,
  F.ID_FUNZIONE,
  T.TipoTitolo,
  T.OreMinime
FROM PER_ANAGRAFICA P
JOIN PER_FUNZIONI F ON F.ID_DIPENDENTE = P.ID_DIPENDENTE
JOIN EVA_REFERENCES R ON R.ID_FOR_ALL = F.ID_FUNZIONE AND R.IS_MODELLO = 'N'
JOIN QGAP_CONFIGURATION C ON C.ID = 'Unique_ID_Settings_1' AND R.ID_EVA_REFERENCE_TYPES = C.RifTitoloFunzione
JOIN V_QGAP_TITOLI T ON T.ID_TITOLO_FORMATIVO = R.ID_EVENTO AND T.ID_STATO_CESPITE = 1
WHERE P.STATO = '1';

-- One row per participation of an employee in a training event linked to a title: the event-title reference (type
-- RifAddestramentoTitolo: ID_EVENTO event, ID_FOR_ALL title, IS_MODELLO 'N'), the participant reference (type
-- RifAddestramentoPersonale: ID_EVENTO event, ID_FOR_ALL employee) and that reference's custom data: hours done
-- (IDCdataRefOrepresenza) and outcome (IDCdataRefRisultatoFormazione).
CREATE OR REPLACE VIEW V_QGAP_FORMAZIONI AS
SELECT
  E.ID_EVENTO,
  RP.ID_FOR_ALL AS ID_DIPENDENTE,
  RT.ID_FOR_ALL AS ID_TITOLO_FORMATIVO,
  E.DATA_EVENTO AS Data,
  CAST(NULLIF(REPLACE(TRIM(H."VALUE"), ',', '.'), '') AS FLOAT) AS OreFatte,
  O."VALUE" AS Esito
FROM EVA_TESTATA_EVENTO E
JOIN QGAP_CONFIGURATION C ON C.ID = 'Unique_ID_Settings_1'
JOIN EVA_REFERENCES RT ON RT.ID_EVENTO = E.ID_EVENTO AND RT.ID_EVA_REFERENCE_TYPES = C.RifAddestramentoTitolo
  AND RT.IS_MODELLO = 'N'
JOIN EVA_REFERENCES RP ON RP.ID_EVENTO = E.ID_EVENTO AND RP.ID_EVA_REFERENCE_TYPES = C.RifAddestramentoPersonale
LEFT JOIN EVA_REFERENCES_CDATA H ON H.ID_EVA_REFERENCES = RP.ID_EVA_REFERENCES AND H.ID_REFDATA = C.IDCdataRefOrepresenza
LEFT JOIN EVA_REFERENCES_CDATA O ON O.ID_EVA_REFERENCES = RP.ID_EVA_REFERENCES
  AND O.ID_REFDATA = C.IDCdataRefRisultatoFormazione;

-- TipoTitolo of one title (V_QGAP_TITOLI), null when the id is not a title (TitoloFormativoOLD).
CREATE ALIAS IF NOT EXISTS sf_QGAP_getTipoTitolo AS $$
Integer getTipoTitolo(java.sql.Connection conn, Integer id) throws java.sql.SQLException {
    if (id == null) return null;
    try (java.sql.PreparedStatement ps = conn.prepareStatement(
            "SELECT TipoTitolo FROM dbo.V_QGAP_TITOLI WHERE ID_TITOLO_FORMATIVO = ?")) {
        ps.setInt(1, id);
        try (java.sql.ResultSet rs = ps.executeQuery()) {
            return rs.next() ? Integer.valueOf(rs.getInt(1)) : null;
        }
    }
}
$$;
