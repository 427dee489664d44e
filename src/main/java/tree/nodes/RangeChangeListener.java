/*
 * Callback reporting a NodeFactory together with a start and an end as long values.
 */
package tree.nodes;

public interface RangeChangeListener
{
    void onRangeChanged(NodeFactory metadata, long start, long end);
}
