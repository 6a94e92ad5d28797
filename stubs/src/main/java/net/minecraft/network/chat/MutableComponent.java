// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

// Literal text, or a translation key with its arguments resolved through the language files
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // String.format is used here; Minecraft accepts only %s and %n$s.
        return String.format(Language.getInstance().getOrDefault(text), resolved);
    }

    @Override
    public String toString() { return getString(); }
}
