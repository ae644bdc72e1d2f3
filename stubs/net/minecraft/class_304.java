// Stand-in for Minecraft's key binding (class_304): counts the presses of its key not yet handled.
package net.minecraft;

public class class_304 {
    public final int keyCode;
    public final class_11900 category;
    private int unhandledPresses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
        this.category = category;
    }

    public void press() {
        unhandledPresses++;
    }

    public boolean method_1436() {
        if (unhandledPresses == 0) return false;
        unhandledPresses--;
        return true;
    }

    /** A key binding category, named by an identifier. */
    public static final class class_11900 {
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
