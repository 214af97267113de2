package app.recycler;

/** Stand-in for RecyclerView AdapterHelper's R8-renamed UpdateOp. */
public class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;
}
