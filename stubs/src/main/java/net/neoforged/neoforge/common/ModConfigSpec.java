// Part of the stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

// Values defined under their paths, read from and saved to a TOML file
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public List<ConfigValue<?>> getValues() { return values; }

    // Reads the file, adds what it lacks at its default and writes it back
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            // A value already in the file is kept whatever its type, whereas NeoForge corrects
            // entries that fail validation back to their default.
            if (!loaded.contains(value.path)) loaded.set(value.path, value.defaultValue);
            loaded.setComment(value.path, value.comment);
        }
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> section = new ArrayList<>();
        private String comment;
        private String translation;

        public Builder push(String path) {
            section.add(path);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder translation(String translationKey) {
            this.translation = translationKey;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            List<String> fullPath = new ArrayList<>(section);
            fullPath.add(path);
            BooleanValue value = new BooleanValue(fullPath, defaultValue, comment, translation);
            values.add(value);
            comment = null;
            translation = null;
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final String translationKey;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, String translationKey) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.translationKey = translationKey;
        }

        public String getTranslationKey() { return translationKey; }

        public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config.get(path);
        }

        public void set(T value) { spec.config.set(path, value); }

        public void save() { spec.config.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, String comment, String translationKey) {
            super(path, defaultValue, comment, translationKey);
        }
    }
}
