// Stand-in for the Qualibus core component (QappCore): the document ProfCustomers, named here only for the index of its key
// property, which a linked-document link of TitoloFormativoOLD's metadata refers to.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

public class ProfCustomers
{
  static public int PROFCUSTOMER_PROFID = 1;
}
