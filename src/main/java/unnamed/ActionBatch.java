package unnamed;

import java.util.ArrayList;

/**
 * Actions run one after the other: each starts when the one before is ready.
 */
public class ActionBatch extends BasePlaybackObserver {

    final ArrayList actions = new ArrayList();
    int             index   = 0;

    public void add(Action action) {
        actions.add(action);
    }

    public void reset() {
        index = 0;
    }

    public void execute() {
        if (index < actions.size()) start(current());
        advance();
    }

    public void onTick(long time) {
        if (index < actions.size()) current().onTick(time);
        advance();
    }

    public boolean isReady() {
        return index >= actions.size();
    }

    Action current() {
        return (Action) actions.get(index);
    }

    static void start(Action action) {
        action.reset();
        action.execute();
    }

    // moves past every ready action, starting the next
    private void advance() {
        while (index < actions.size() && current().isReady()) {
            index++;
            if (index < actions.size()) start(current());
        }
    }
}
