/*
 * Declares an empty class with no fields or methods.
 */
package mellero.monish.supervisorchecklist.Presenter;

public class MyAccountingPeriod

{

}
