/*
 * Creates Branch objects, each named "default" with a type chosen by the caller. A branch creates
 * Leaf objects labelled by a key, and each leaf keeps a reference to the branch that made it. Both
 * are inner classes, so every instance also holds its enclosing NodeFactory and can only be
 * constructed through one.
 */
package tree.nodes;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class NodeFactory
{
    public Branch createBranch(String type)
    {
        return new Branch("default", type);
    }

    public class Branch
    {
        public final String name;
        public final String type;

        public Branch(String name, String type)
        {
            this.name = name;
            this.type = type;
        }

        public Leaf createLeaf(String key)
        {
            return new Leaf(this, key);
        }

        public void setType(String type)
        {

        }

        public void reset()
        {

        }

    }

    @SuppressFBWarnings
    public class Leaf
    {
        public final Branch parent;
        public final String label;

        public Leaf(Branch parent, String label)
        {
            this.parent = parent;
            this.label = label;
        }

        public void close()
        {

        }

        public void update(String value)
        {

        }
    }

}
