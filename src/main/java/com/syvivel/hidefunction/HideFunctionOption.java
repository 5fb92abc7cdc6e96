package com.syvivel.hidefunction;

import java.util.Arrays;

/** functions of hide option list **/
public abstract class HideFunctionOption {


    // items name
    public String name;

    // selections
    public String[] items;

    // Option type
    /** The kinds of option, as each subclass sets its type. */
    public static final int TOGGLE = 0;
    public static final int SINGLE_CHOICE = 1;
    public static final int MULTI_CHOICE = 2;
    public static final int DIVIDER = 4;

    protected int type;

    public HideFunctionOption(String name, String... items) {

        this.name = name;
        this.items = items;
    }

    /**
     * get function type
     */
    public final int getType() {
        return type;
    }

    /**
     * apply user's selections
     */
    public abstract void apply(int... selections);

    /**
     * get display value of selection
     */
    public String getDisplayValue() {
        return "";
    }

    /**
     * Function type abstract class
     */
    public static abstract class ActionOption extends HideFunctionOption {

        public ActionOption(String name, String... items) {
            super(name, items);
            this.type = 4;
        }

        @Override
        public final void apply(int... selections) {

        }

    }


    public static abstract class ToggleOption extends HideFunctionOption {

        public ToggleOption(String name, String... items) {
            super(name, items);
            this.type = 0;
        }

        public boolean isChecked() {
            return false;
        }
    }

    /**
     * Type of single choice selection
     */
    public static abstract class SingleChoiceOption extends HideFunctionOption {

        public SingleChoiceOption(String name, String... items) {
            super(name, items);
            this.type = 1;
        }

        /**
         * get selected value
         */
        public abstract int getSelection();

        @Override
        public String getDisplayValue() {

            if(items == null) {
                return "";
            }

            int selection = getSelection();
            return items[selection];
        }
    }

    /**
     * Type of multi-choice selection
     */
    public static abstract class MultiChoiceOption extends HideFunctionOption {

        public MultiChoiceOption(String name, String... items) {

            super(name, items);
            this.type = 2;
        }

        /**
         * get selected value as a bit mask
         */
        public abstract int getSelection();

        /**
         * get the indexes of selected items from selection
         */
        final int[] getSelectedIndices(int selection) {

            if(items == null) {
                return new int[0];
            }

            int[] result = new int[items.length];
            int  count = 0;

            for(int i = 0; i < items.length; i++) {

                if(((1 << i) & selection) > 0) {
                    result[count++] = i;
                }
            }

            if(count > 0) {
                return Arrays.copyOfRange(result, 0, count);
            } else {
                return new int[0];
            }
        }

        @Override
        public String getDisplayValue() {

            if(items == null) {
                return "";
            }

            int[] indices = getSelectedIndices(getSelection());

            StringBuffer sb = new StringBuffer();

            for(int i = 0; i < indices.length; i++) {

                if(sb.length() > 0) {
                    sb.append('|');
                    sb.append(items[indices[i]]);

                } else {
                    sb.append(items[indices[i]]);
                }
            }

            if(sb.length() > 0) {
                return sb.toString();
            }

            return "";
        }
    }

    /**
     * used to display information
     */
    public static abstract class InfoOption extends HideFunctionOption {

        public InfoOption(String name, String... items) {
            super(name, items);
            this.type = 3;
        }
    }

}
