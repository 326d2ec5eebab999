/*
 * Tells a list row apart as either a plain item row or a header.
 */
package mellero.monish.supervisorchecklist.Model;

public enum RowType {
    ROW,
    HEADER
}
