package no.zentevik.android.ui.utils;

public class UiUtils {

    /**
     * Splits a menu label longer than 10 characters onto two lines at a space.
     */
    public String foldMenuText(String label) {
        if (label.length() <= 10)
            return label;
        if (!label.contains(" "))
            return label;
        // "Quality control" has its first space at 7 and no second one, so it becomes "Quality\n
        // control".
        int separatorIndex = label.indexOf(" ", 5); // first space at or after index 5
        if (separatorIndex == -1) // no space from index 5 on, break at index 8
            return addNewLineAt(label, 8);
        else { // a space was found from index 5 on, look for a second one after it
            int nextIndex = label.indexOf(" ", separatorIndex + 1);
            if (nextIndex > separatorIndex)
                return addNewLineAt(label, nextIndex);
            return addNewLineAt(label, separatorIndex);
        }
    }

    private String addNewLineAt(String text, int index) {
        // The break goes before the character at index, so a space there starts the second line;
        // index must lie within 0..length.
        return text.subSequence(0, index) + "\n" + text.substring(index, text.length());
    }

    /**
     * The label must contain a space, because with -1 subSequence(0, -1) throws. "Due date"
     * becomes "Due\n\t date".
     */
    public String foldText(String label) {
        int indexOfSpace = label.indexOf(' ');
        return addNewLineAt(label, indexOfSpace).replaceAll("\n", "\n\t"); // indent each new line with a tab
    }
}
