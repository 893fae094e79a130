/*
 * When executed, sets a button to normal, highlighted or selected for states 0, 1 and 2; any other
 * state only logs a warning. With no button to act on, it logs a warning and does nothing.
 */
package unnamed;

public class SetButtonStateAction extends BasePlaybackObserver
{
    Button button;
    final int state;
    final String buttonId = null;

    public SetButtonStateAction(Button button, int state)
    {
        this.button = button;
        this.state = state;
    }

    public void execute()
    {
        if(button == null && buttonId != null)
            button = (Button)Registry.find(buttonId);

        if(button == null)
        {
            Log.warn("invalid button id=" + buttonId);
            return;
        }

        switch(state)
        {
            case 0:
                button.setNormal();
                break;

            case 1:
                button.setHighlighted();
                break;

            case 2:
                button.setSelected();
                break;

            default:
                Log.warn("invalid btnstate in SetButtonStateAction");
                break;
        }
    }
}
