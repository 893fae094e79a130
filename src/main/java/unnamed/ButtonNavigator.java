/*
 * Moves focus among a page's buttons in response to arrow keys, treating a button's rank as its
 * row and its column as its horizontal position. handleKey copies the page's buttons into a list
 * and passes it to moveFocus. moveFocus reads the focused button from the app context, asks a
 * directional finder for a target and gives that target focus. When nothing lies in that direction
 * and looping is on, focus wraps to the opposite edge: left goes to the rightmost button, right to
 * the leftmost, up to the highest-rank row and down to the lowest-rank row. Keys other than the
 * four arrows go to the page's own handler.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

public class ButtonNavigator extends Page
{
    /**
     * Whether focus wraps around at the edges; starts true and can be replaced by the "loop"
     * attribute.
     */
    private boolean loop = true;

    public void readArguments(XmlElement element) throws Throwable
    {
        super.readArguments(element);
        // A missing attribute keeps wrapping on, matching the field's default.
        this.loop = element.getBoolean("loop", true);
    }

    /**
     * Smallest rank among the buttons, which is the top row, since nearestAbove counts lower ranks
     * as above. An empty list returns the start value 9999, and the result never exceeds 9999.
     */
    public static int lowestRank(ArrayList buttons)
    {
        int lowestRank = 9999;

        for(int i = 0; i < buttons.size(); i++)
        {
        	Button button = (Button) buttons.get(i);

            if(button.getRank() < lowestRank)
                lowestRank = button.getRank();
        }

        return lowestRank;
    }

    /**
     * Collects every button whose rank equals lowestRank, in list order; e.g. ranks 2,0,1,0 give
     * the two rank-0 buttons, and an empty input gives an empty list.
     */
    public static ArrayList lowestRankItems(ArrayList buttons)
    {
        int rank = lowestRank(buttons);
        ArrayList result = new ArrayList();

        for(int i = 0; i < buttons.size(); i++)
        {
            Button button = (Button) buttons.get(i);

            if(button.getRank() == rank)
                result.add(button);
        }

        return result;
    }

    /**
     * Largest rank, which is the bottom row; an empty list returns -1, so the result is never
     * below -1.
     */
    public static int highestRank(ArrayList buttons)
    {
        int highestRank = -1;

        for(int i = 0; i < buttons.size(); i++)
        {
            Button button = (Button) buttons.get(i);

            if(button.getRank() > highestRank)
                highestRank = button.getRank();
        }

        return highestRank;
    }

    /**
     * Buttons on the bottom row, kept in list order for nextInHighestRow.
     */
    public static ArrayList highestRankItems(ArrayList buttons)
    {
        int rank = highestRank(buttons);
        ArrayList result = new ArrayList();

        for(int i = 0; i < buttons.size(); i++)
        {
            Button button = (Button) buttons.get(i);

            if(button.getRank() == rank)
                result.add(button);
        }

        return result;
    }

    /**
     * Returns null when nothing is focused or the focus is on something that is not a Button; the
     * directional finders then return null too.
     */
    public static Button currentButton()
    {
        Focusable screen = AppContext.getCurrentScreen();

        if(screen != null && (screen instanceof Button))
            return (Button) screen;

        return null;
    }

    /**
     * Button with the largest column; on a tie the earliest one in the list wins, because the
     * comparison is strict. The null check makes the first button the initial pick whatever its
     * column. Returns null for an empty list.
     */
    public static Button rightmostButton(ArrayList items)
    {
        int rightmostValue = -9999;
        Button rightmostButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            if(btn.getColumn() > rightmostValue || rightmostButton == null)
            {
                rightmostButton = btn;
                rightmostValue = btn.getColumn();
            }
        }

        return rightmostButton;
    }

    /** Looks up the spatially closest button to the right. */

    public static Button nearestRight(ArrayList items, Button button)
    {
        Focusable here = button;

        if(here == null)
            return null;

        double nearestDistance = 9999;
        Button nearestButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            // Only buttons strictly to the right qualify, so buttons in the same column are
            // skipped even on other rows. Among them the smallest Geometry.distance wins, the
            // first one wins a tie, and any candidate 9999 or farther away is never picked.
            if(btn != here && btn.getColumn() > here.getColumn())
            {
                double distance = Geometry.distance(here, btn);

                if(distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestButton = btn;
                }
            }
        }

        return nearestButton;
    }

    /** Looks up the spatially closest button to the left. */

    public static Button nearestLeft(ArrayList items, Button button)
    {
        Focusable here = button;

        if(here == null)
            return null;

        double nearestDistance = 9999.0;
        Button nearestButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            // Mirror of nearestRight: only strictly smaller columns qualify, and the earlier
            // button wins a tie.
            if(btn != here && btn.getColumn() < here.getColumn())
            {
                double distance = Geometry.distance(here, btn);

                if(distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestButton = btn;
                }
            }
        }

        return nearestButton;
    }

    /**
     * Button with the smallest column, the first one on a tie; the first button seeds the search,
     * so its column need not be below 9999. Returns null for an empty list.
     */
    public static Button leftmostButton(ArrayList items)
    {
        int leftmostValue = 9999;
        Button leftmostButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            if(leftmostButton == null)
            {
                leftmostValue  = btn.getColumn();
                leftmostButton = btn;
            }
            else
            if(btn.getColumn() < leftmostValue)
            {
                leftmostValue  = btn.getColumn();
                leftmostButton = btn;
            }
        }

        return leftmostButton;
    }

    public static Button nearestAbove(ArrayList items, Button button)
    {
        Focusable here = button;

        if(here == null)
            return null;

        double nearestDistance = 9999;
        Button nearestButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            // Any row with a smaller rank qualifies and the column need not match, so a diagonal
            // neighbour wins if it is closer. Returns null if the focused button is null or
            // already on the top row.
            if(btn != here && btn.getRank() < here.getRank())
            {
                double distance = Geometry.distance(here, btn);

                if(distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestButton = btn;
                }
            }
        }

        return nearestButton;
    }

    public static Button nearestBelow(ArrayList items, Button button)
    {
        Focusable here = button;

        if(here == null)
            return null;

        double nearestDistance = 9999;
        Button nearestButton = null;

        for(int i = 0; i < items.size(); i++)
        {
            Button btn = (Button) items.get(i);

            // Same search downward: only strictly larger ranks qualify.
            if(btn != here && btn.getRank() > here.getRank())
            {
                double distance = Geometry.distance(here, btn);

                if(distance < nearestDistance)
                {
                    nearestDistance = distance;
                    nearestButton = btn;
                }
            }
        }

        return nearestButton;
    }

    /** Finds a button in the row with the highest rank, preferring the same column. */

    public static Button nextInHighestRow(ArrayList items, Button button)
    {
        Button rowButton = null;
        Focusable here = button;

        if(here == null)
            return null;

        // Wrap target for UP: the buttons on the bottom row.
        ArrayList rowItems = highestRankItems(items);

        for(int i = 0; i < rowItems.size(); i++)
        {
            Button btn = (Button) rowItems.get(i);

            if(btn != here)
            {
                // A button in the same column is returned at once; otherwise the last other button
                // on the bottom row is kept. E.g. bottom-row columns 0,1,2 with focus at column 5
                // give the column-2 button.
                if(btn.getColumn() == here.getColumn())
                    return btn;

                rowButton = btn;
            }
        }

        return rowButton;
    }

    /** Finds a button in the row with the lowest rank, preferring the same column. */

    public static Button nextInLowestRow(ArrayList items, Button button)
    {
        Focusable here = button;

        if(here == null)
            return null;

        // Wrap target for DOWN: the buttons on the top row.
        ArrayList rowItems = lowestRankItems(items);
        Button rowButton = null;

        for(int i = 0; i < rowItems.size(); i++)
        {
            Button btn = (Button) rowItems.get(i);

            if(btn != here)
            {
                // Same column wins at once. Otherwise the last button right of the focused column
                // is kept, and a button to the left is taken only while nothing has been chosen
                // yet. For focus at column 1, top-row columns 0,2,3 give column 3; columns 2,0
                // give column 2.
                if(btn.getColumn() == here.getColumn())
                    return btn;
                else if(btn.getColumn() > here.getColumn())
                    rowButton = btn;
                else if(rowButton == null)
                    rowButton = btn;
            }
        }

        return rowButton;
    }

    /**
     * items is the set of candidates. btn is null when focus is not on a Button; the finders then
     * return null, and only the left and right wraps can still move focus.
     */
    public void moveFocus(ArrayList items, RemoteKey key)
    {
        Button btn = currentButton();

        switch(key.getCode())
        {
            case KeyEvent.VK_LEFT:
        	{
                // Blocked checks come before any search and return without wrapping.
                if(isLeftBlocked())
                    return;

        		Button target = nearestLeft(items, btn);

                if(target != null)
                {
                    target.gainFocus();
                    return;
                }

                // With no neighbour to the left, focus wraps to the far right of the whole set,
                // not just the current row.
                if(loop)
        		{
                    target = rightmostButton(items);

                    if(target != null)
                        target.gainFocus();
                }

                break;
        	}

            case KeyEvent.VK_UP:
            {
                if(isUpBlocked())
                    return;

                Button target = nearestAbove(items, btn);

                if(target != null)
                {
                    target.gainFocus();
                    return;
                }

                if(loop)
                {
                    // Moving up from the top row wraps to the bottom row, preferring the same
                    // column.
                    target = nextInHighestRow(items, btn);

                    if(target != null)
                        target.gainFocus();
                }

                break;

            }

            case KeyEvent.VK_RIGHT:
            {
                if(isRightBlocked())
                    return;

                Button target = nearestRight(items, btn);

                if(target != null)
                {
                    target.gainFocus();
                    return;
                }

                if(loop)
                {
                    // Moving right past the last column wraps to the leftmost button of the whole
                    // set.
                    target = leftmostButton(items);

                    if(target != null)
                        target.gainFocus();
                }

                break;

            }

            case KeyEvent.VK_DOWN:
            {
                if(isDownBlocked())
                    return;

                Button target = nearestBelow(items, btn);

                if(target != null)
                {
                    target.gainFocus();
                    return;
                }

                if(loop)
                {
                    // Moving down from the bottom row wraps to the top row.
                    target = nextInLowestRow(items, btn);

                    if(target != null)
                        target.gainFocus();
                }

                break;

            }

            // Keys other than the four arrows fall through to the page's own key handling.
            default:
                super.handleKey(key);
                break;
        }
    }

    public void handleKey(RemoteKey key)
    {
    	// Copies the button array into a fresh list on each key press, so moveFocus works on a
    	// snapshot.
    	moveFocus(new ArrayList(Arrays.asList(getButtons())), key);
    }
}
