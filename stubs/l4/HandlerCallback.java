package l4;

import android.os.Handler;
import android.os.Message;

/** Stand-in for an R8-merged library Handler.Callback: its kind and owner; handles no messages. */
public class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
