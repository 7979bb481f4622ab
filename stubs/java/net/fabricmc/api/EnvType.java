// Stand-in for Fabric Loader's EnvType, not the library.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
