// Stand-in for the Qualibus core component (QappCore): the document Clifor, named here only for the index of its key
// property, which a linked-document link of TitoloFormativoOLD's metadata refers to.
// Written from the callers in this repository only; members the project calls, nothing more.
package QappCore;

public class Clifor
{
  static public int CLIFOR_IDCONTO = 1;
}
