// Stand-in for Minecraft's AbstractCommandBlockScreen (class_463), not the game's class: a screen
// with the command block's command field.
package net.minecraft;

public class class_463 extends class_437 {
    public class_463() { super(class_2561.method_43470("Command Block")); }

    @Override protected void method_25426() {
        class_342 command = method_37063(new class_342(field_22793, field_22789 / 2 - 150, 50, 300, 20,
                class_2561.method_43470("Console Command")));
        command.method_1880(32500);
        method_48265(command);
    }
}
