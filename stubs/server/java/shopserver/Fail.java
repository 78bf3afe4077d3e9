package shopserver;

/** Thrown by an action to answer with a fail reply. */
public class Fail extends Exception {

    private static final long serialVersionUID = 1L;

    final transient Reply reply;

    public Fail(String code, String msg) {
        super(code + ": " + msg);
        this.reply = Reply.fail(code, msg);
    }
}
