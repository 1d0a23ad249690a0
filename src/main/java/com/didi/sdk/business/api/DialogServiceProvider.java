/*
 * Declares the pieces of the dialog service. DialogInfo and DialogButtonInfo are immutable values
 * built with builders, a DialogFactory turns a DialogInfo into a KfDialogFragment, and a
 * DialogListener receives button taps. Buttons keep the order in which addButton was called, so
 * the first one added is first in getButtons.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The dialog service's contract: what a dialog shows, who hears its buttons, who builds it. */
public interface DialogServiceProvider {

    /** Builds the dialog fragment of one style around a DialogInfo. */
    interface DialogFactory {
        /**
         * Called with a finished DialogInfo; the fragment returned is what gets shown for that
         * style.
         */
        KfDialogFragment create(DialogInfo dialogInfo);
    }

    /** Hears a button tap: the dialog's tag, the tapped button and its type as text. */
    interface DialogListener<T> {
        void onAction(String id, T info, String action);
    }

    /** Title, message and buttons of one dialog. */
    final class DialogInfo {
        private final String title;
        private final String message;
        private final List<DialogButtonInfo> buttons;

        private DialogInfo(Builder builder) {
            title = builder.title;
            message = builder.message;
            // Copies the builder's list and wraps it read-only. Buttons added to the builder later
            // do not appear, and callers of getButtons cannot change the list. With no buttons,
            // the result is an empty list, not null.
            buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public List<DialogButtonInfo> getButtons() {
            return buttons;
        }

        public static final class Builder {
            private String title;
            private String message;
            /**
             * Starts empty and only grows; there is no way to remove or reorder a button.
             */
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            /**
             * There is no null check, so a null button is stored and ends up in the built list.
             */
            public Builder addButton(DialogButtonInfo button) {
                buttons.add(button);
                return this;
            }

            /**
             * May be called more than once; each DialogInfo holds the buttons added up to that
             * call.
             */
            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** One button: its type (1 confirm, 2 cancel), its text and whether it is highlighted. */
        public static final class DialogButtonInfo {
            public static final int TYPE_CONFIRM = 1;
            public static final int TYPE_CANCEL = 2;

            private final int type;
            private final String text;
            private final boolean highlight;

            private DialogButtonInfo(Builder builder) {
                type = builder.type;
                text = builder.text;
                highlight = builder.highlight;
            }

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public boolean isHighlight() {
                return highlight;
            }

            public static final class Builder {
                /**
                 * A button is a confirm button unless setType changes it.
                 */
                private int type = TYPE_CONFIRM;
                private String text;
                /**
                 * Defaults to false, so a button is plain unless highlighted.
                 */
                private boolean highlight;

                /**
                 * Any int is accepted; nothing limits type to TYPE_CONFIRM or TYPE_CANCEL.
                 */
                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
