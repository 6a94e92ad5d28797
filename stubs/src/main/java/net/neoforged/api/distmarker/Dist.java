// Part of the stand-in for NeoForge 21.1 (stubs/): a plain working replacement, not the loader.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
