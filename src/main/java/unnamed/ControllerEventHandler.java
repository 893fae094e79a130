/*
 * Holds items in pendingItems and, when a rate change back to 1.0 arrives, hands them to
 * AppContext as one batch and empties the list.
 */
package unnamed;

import java.util.ArrayList;

import javax.media.ControllerEvent;
import javax.media.RateChangeEvent;

public abstract class ControllerEventHandler implements PlayerListener {
    protected int startIndex = -1;
    protected int endIndex = -1;
    protected boolean active = false;
    final ArrayList pendingItems = new ArrayList();


    public void onControllerEvent(ControllerEvent event) {
        // 速率恢复为 1 时提交并清空待处理项
        if (event instanceof RateChangeEvent && ((RateChangeEvent) event).getRate() == 1.0F) {
            AppContext.addBatch(this.pendingItems);
            // Cleared after submission so the next rate change does not submit the same items
            // again.
            this.pendingItems.clear();
        }


    }
}
