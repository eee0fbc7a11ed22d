/*
 * Builds each kind of dashboard criteria and runs it through DataQuery, comparing the sorted ids
 * of the GapResults found with the shared rows r1 to r3. The rows used are those of
 * CruscottoTest.ROWS, plus r4 of an inactive employee and, in the second test, r9 of an employee
 * with no personnel row. The numeric first argument of ArraySearchCriteria selects the kind, and
 * the array holds the ids.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import SolvoBex.ArraySearchCriteria;
import SolvoBex.DataQuery;
import SolvoBex.KeywordSearchCriteria;
import SolvoBex.ObjectSearchCriteria;
import SolvoBex.SearchCriteria;
import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

// The dashboards' criteria through DataQuery: a title, an employee, an employee type (-555: the results of the active
// employees of the type), a function, several ids, the statuses of Completo and da Colmare, a keyword; nothing found
public class SearchCriteriaTest
{
  SolvoBex.MyWebEntryPoint sb;

  // the ids of the results the criteria find, sorted
  List<String> found(SearchCriteria c)
  {
    List<String> l = new ArrayList<>();
    // DataQuery builds the query for the criteria; each document of the result collection is a
    // GapResults whose id is collected.
    for (IDDocument d : DataQuery.create(c, sb, sb.IMDB).getResults().GetLoopCollection()) l.add(((SolvoBex.GapResults)d).getID().stringValue());
    // Sorting in natural order makes the assertions independent of the query's row order.
    l.sort(null);
    return l;
  }

  List<String> found(long kind, long... ids)
  {
    IDArray a = new IDArray();
    for (long id : ids) a.add_Value(new IDVariant(id));
    return found(ArraySearchCriteria.create(new IDVariant(kind), a, sb, sb.IMDB));
  }

  @Test
  public void eachKindOfCriteria() throws Exception
  {
    sb = QgapTestSupport.startServerSession().SolvoBexObject;
    QgapTestSupport.exec(CruscottoTest.ROWS);
    // Verdi, an Operaio no longer active, keeps a result
    QgapTestSupport.exec("insert into PER_ANAGRAFICA (ID_DIPENDENTE, ID_TIPO_ANAGR, STATO, COGNOME, NOME) values (12, 1, '0', 'Verdi', 'Luca')",
        "insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE) values ('r4', 'daConcludere', 1, 0, 3, 101, 12, 5)");

    assertEquals(List.of("r1", "r3"), found(3, 100));
    // Kind 4 with id 10 finds r1 and r2 but not r4 of the inactive Verdi.
    assertEquals(List.of("r1", "r2"), found(4, 10));
    assertEquals(List.of("r1", "r2"), found(ObjectSearchCriteria.create(new IDVariant(5L), new IDVariant(1L), sb, sb.IMDB)));
    assertEquals(List.of("r3"), found(6, 6));
    // With two function ids, the results of either function are found.
    assertEquals(List.of("r1", "r2", "r3", "r4"), found(6, 5, 6));
    assertEquals(List.of("r1", "r2", "r3", "r4"), found(1));
    // The second status kind leaves out r2 and keeps r4, whose status is daConcludere.
    assertEquals(List.of("r1", "r3", "r4"), found(2));
    assertEquals(List.of("r2", "r4"), found(KeywordSearchCriteria.create(new IDVariant("soccorso"), sb, sb.IMDB)));
    // The uppercase keyword still finds r3.
    assertEquals(List.of("r3"), found(KeywordSearchCriteria.create(new IDVariant("IMPIEG"), sb, sb.IMDB)));

    assertEquals(List.of(), found(3, 999));
    assertEquals(List.of(), found(ObjectSearchCriteria.create(new IDVariant(5L), new IDVariant(99L), sb, sb.IMDB)));
    assertEquals(List.of(), found(KeywordSearchCriteria.create(new IDVariant("zzz"), sb, sb.IMDB)));
  }

  @Test
  public void resultOfARemovedEmployeeStillShows() throws Exception
  {
    sb = QgapTestSupport.startServerSession().SolvoBexObject;
    QgapTestSupport.exec(CruscottoTest.ROWS);
    QgapTestSupport.exec("insert into QGAP_RESULTS (ID, STATUS, HOURS, PROGRAMMED_HOURS, MISSING_HOURS, ID_TITOLO_FORMATIVO, ID_EMPLOYEE, ID_FUNZIONE) values ('r9', 'gap', 0, 0, 0, 100, 77, 5)");
    // Clearing the error object first means the later check sees only errors raised by this query.
    sb.ErrObj.Init();
    assertEquals(List.of("r1", "r3", "r9"), found(3, 100));
    // Employee 77 has no personnel row, yet r9 is found without an error.
    assertEquals(false, sb.ErrObj.IsError());
  }
}
