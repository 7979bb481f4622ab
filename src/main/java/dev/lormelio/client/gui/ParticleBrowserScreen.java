/*
 * Shows a searchable list of the particle types reported by the platform registry, with a preview
 * panel, a parameter field and action buttons for the selected type. Each call to method_25426
 * reloads the list and rebuilds the layout. It wires the search field to applyFilter and the
 * parameter field to reparseParams. Clicking a row calls select, which seeds the parameter text
 * from ParticleDataHints; applyParamFieldState then shows or hides the field, resizes the panel
 * and reparses the text. Rendering, the local test spawn and command copying all read selected,
 * parsedEffect and the current text of the parameter field.
 */
package dev.lormelio.client.gui;

import dev.lormelio.LormeLio;
import dev.lormelio.client.LocalParticleSpawner;
import dev.lormelio.client.ParticleEffectParser;
import dev.lormelio.client.render.ParticlePreviewRenderer;
import dev.lormelio.client.render.ParticlePreviewScene;
import dev.lormelio.client.render.ParticleSpriteRenderer;
import dev.lormelio.config.LormeLioConfig;
import dev.lormelio.core.command.ParticleCommandBuilder;
import dev.lormelio.core.particle.ParticleDataHints;
import dev.lormelio.core.particle.ParticleInfo;
import dev.lormelio.platform.PlatformServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_2394;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main LormeLio Particle Browser.
 *
 * <p>Layout:
 * <pre>
 *  +-------- search ---------+
 *  |  particle list (scroll) |  preview panel
 *  |                         |  parameters / actions
 *  +-------------------------+
 * </pre>
 */
public final class ParticleBrowserScreen extends class_437 {

    private static final Logger LOGGER = LoggerFactory.getLogger(LormeLio.MOD_NAME);

    /**
     * Screen restored when this one closes; it is only used by method_25419.
     */
    private final class_437 parent;

    /**
     * Snapshot of the registry, refilled on each init; filtered is the visible subset, capped by
     * the config's particleLimit and reordered with favourites first.
     */
    private final List<ParticleInfo> all = new ArrayList<>();
    private final List<ParticleInfo> filtered = new ArrayList<>();

    /**
     * Preview animation state, advanced once per tick in method_25393 and read by the preview
     * renderer on each frame; being final, it keeps its play state across re-inits.
     */
    private final ParticlePreviewScene scene = new ParticlePreviewScene();
    private final ParticlePreviewRenderer previewRenderer = new ParticlePreviewRenderer();

    private class_342 searchField;
    private class_342 paramField;
    private class_4185 playButton;

    /**
     * Compared by reference with each filtered row to decide which row gets the selection
     * highlight.
     */
    private ParticleInfo selected;
    /**
     * Null for simple particles or when the id plus parameter text fails to parse; paramsValid
     * records which of these applies.
     */
    private class_2394 parsedEffect;
    private boolean paramsValid = true;
    /**
     * Holds the parameter text outside the widget, so that a re-init, which recreates paramField,
     * can restore it through applyParamFieldState.
     */
    private String lastParamText = "";

    // Layout
    private int rowHeight = 13;
    /**
     * Computed in method_25426 from the screen size and shared by drawing, hit-testing and
     * scrolling.
     */
    private int listX, listY, listWidth, listHeight;
    private int panelX, panelW, panelH;
    /**
     * Top of the four action buttons; the parameter field sits 24 pixels above it, and the panel
     * height is derived from it.
     */
    private int firstButtonY;
    /**
     * Index of the first filtered row drawn; applyFilter resets it to 0.
     */
    private int scroll;

    /**
     * Shown at the bottom of the screen until toastUntil, a wall-clock deadline in milliseconds.
     */
    private class_2561 toast;
    private long toastUntil;

    public ParticleBrowserScreen(class_437 parent) {
        super(class_2561.method_43471("screen.lormelio.browser.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Rebuilt on each init, so a registry failure leaves the list empty without stopping the
        // rest of the layout.
        all.clear();
        try {
            if (PlatformServices.isReady()) {
                all.addAll(PlatformServices.registry().getAllParticles());
                LOGGER.debug("[LormeLio] Browser loaded {} particle types", all.size());
            } else {
                LOGGER.warn("[LormeLio] PlatformServices not ready — particle list will be empty");
            }
        } catch (Throwable t) {
            LOGGER.error("[LormeLio] Failed to read particle registry", t);
        }

        int margin = 10;

        // Particle list (left).
        listX = margin;
        listY = 54;
        // Half the width minus 20, kept within 120..200: a width of 480 gives 220, clamped to 200,
        // and a width of 300 gives 130.
        listWidth = clamp(this.field_22789 / 2 - 20, 120, 200);
        // Fills the space down to the bottom margin, but is never shorter than one row.
        listHeight = Math.max(rowHeight, this.field_22790 - listY - margin);

        // Search (left column, below title).
        searchField = new class_342(this.field_22793, listX, 30, listWidth, 18,
                class_2561.method_43471("screen.lormelio.search"));
        searchField.method_1880(128);
        searchField.method_47404(class_2561.method_43470("Search particles..."));
        searchField.method_1863(this::applyFilter);
        this.method_37063(searchField);
        // Puts keyboard focus in the search box when the screen opens.
        this.method_48265(searchField);

        // Right panel: preview + parameter field + actions.
        panelX = listX + listWidth + 12;
        // Takes the rest of the width, with a floor of 110, even if that runs past the right
        // margin on narrow screens.
        panelW = Math.max(110, this.field_22789 - panelX - margin);
        int buttonW = Math.min(panelW, 200);
        int buttonH = 20;
        int buttonStep = buttonH + 4;
        // Four 20-pixel buttons with 4-pixel gaps need 4*24-4 = 92 pixels, so a screen 240 high
        // gives firstButtonY = 240-10-92 = 138.
        int buttonsTotal = buttonStep * 4 - 4; // play, test, copy, close
        firstButtonY = this.field_22790 - margin - buttonsTotal;

        // Provisional height; updatePanelLayout recomputes it once the selection state is known.
        panelH = Math.max(rowHeight, firstButtonY - listY - 8);

        // Parameter field (above the buttons, shown only for parameterized particles).
        paramField = new class_342(this.field_22793, panelX, firstButtonY - 24, buttonW, 18,
                class_2561.method_43470("parameters"));
        paramField.method_1880(512);
        paramField.method_47404(class_2561.method_43470("{ ... } parameters"));
        // Each edit stores the text and reparses it, so paramsValid reflects the field right away.
        paramField.method_1863(s -> {
            lastParamText = s;
            reparseParams();
        });
        // Starts hidden; applyParamFieldState shows it only for a parameterized selection.
        paramField.method_1862(false);
        this.method_37063(paramField);

        int y = firstButtonY;
        // The label is read from the scene, whose play state carries over when init runs again.
        playButton = class_4185.method_46430(class_2561.method_43470(scene.isPlaying() ? "Pause" : "Play"),
                b -> togglePlay(b)).method_46434(panelX, y, buttonW, buttonH).method_46431();
        this.method_37063(playButton);

        this.method_37063(class_4185.method_46430(class_2561.method_43471("button.lormelio.test_local"),
                b -> onTestLocally()).method_46434(panelX, y += buttonStep, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("button.lormelio.copy_command"),
                b -> onCopyCommand()).method_46434(panelX, y += buttonStep, buttonW, buttonH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("button.lormelio.close"),
                b -> this.method_25419()).method_46434(panelX, y += buttonStep, buttonW, buttonH).method_46431());

        // Re-applies the current search text, then syncs the parameter field and panel with any
        // selection that carried over from an earlier init.
        applyFilter(searchField.method_1882());
        applyParamFieldState();
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);

        renderList(ctx, mouseX, mouseY);

        // Rebuilt every frame so that the shown command follows live edits in the parameter field.
        String command = selected == null ? "" : commandFor(selected);
        previewRenderer.renderPreviewPanel(ctx, this.field_22793, panelX, listY, panelW, panelH,
                selected, command, scene.animTick(), scene.normalizedX(), scene.normalizedY(), paramsValid);

        // Title, counts, toast.
        ctx.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);
        // Shows how many rows passed the filter against the registry total.
        ctx.method_51433(this.field_22793, filtered.size() + " / " + all.size() + " particles",
                listX + listWidth + 6, 36, 0xFF909090, false);
        // An expired toast stays in place and simply stops being drawn.
        if (toast != null && System.currentTimeMillis() < toastUntil) {
            ctx.method_27534(this.field_22793, toast, this.field_22789 / 2, this.field_22790 - 14, 0xFF80FF80);
        }
    }

    /**
     * Draws the slice of filtered that starts at scroll, inside a clip region set to the list
     * bounds; method_44380 ends that region after the loop.
     */
    private void renderList(class_332 ctx, int mouseX, int mouseY) {
        ctx.method_25294(listX, listY, listX + listWidth, listY + listHeight, 0x66000000);
        ctx.method_49601(listX, listY, listWidth, listHeight, 0xFF3A3A3A);

        ctx.method_44379(listX, listY, listX + listWidth, listY + listHeight);
        // Sprite animation frame that advances every 90 ms and wraps at 100000 so the value fits
        // in an int.
        int animTick = (int) ((System.currentTimeMillis() / 90L) % 100000L);
        for (int i = scroll; i < filtered.size(); i++) {
            int rowTop = listY + (i - scroll) * rowHeight;
            // Stops once a row would start below the list; a row straddling the bottom edge is
            // still drawn and gets clipped.
            if (rowTop > listY + listHeight) {
                break;
            }
            ParticleInfo info = filtered.get(i);
            boolean isSelected = info == selected;
            boolean hovered = mouseX >= listX && mouseX <= listX + listWidth
                    && mouseY >= rowTop && mouseY < rowTop + rowHeight;

            if (isSelected) {
                ctx.method_25294(listX, rowTop, listX + listWidth, rowTop + rowHeight, 0x804466AA);
            } else if (hovered) {
                ctx.method_25294(listX, rowTop, listX + listWidth, rowTop + rowHeight, 0x40FFFFFF);
            }

            int iconSize = rowHeight - 3;
            ParticleSpriteRenderer.draw(ctx, info.id(), listX + 3, rowTop + 1, iconSize, animTick);
            // With rowHeight 13 the icon is 10 pixels wide at listX+3, so the text starts at
            // listX+18, 5 pixels after the icon.
            int textX = listX + iconSize + 8;

            int nameColor = info.isModded() ? 0xFFB0E0FF : 0xFFFFFFFF;
            ctx.method_51433(this.field_22793, info.displayName(), textX, rowTop + 3, nameColor, false);

            // Favourite star + namespace badge, both kept inside the list's clip bounds.
            boolean fav = LormeLioConfig.get().isFavorite(info.id().toString());
            // The star is drawn 10 pixels from the right edge, while the click zone in
            // method_25402 starts 13 pixels from it.
            int starX = listX + listWidth - 10;
            ctx.method_51433(this.field_22793, "*", starX, rowTop + 3,
                    fav ? 0xFFFFD24A : 0xFF555555, false);
            String ns = info.namespace();
            int nsWidth = this.field_22793.method_1727(ns);
            // The namespace is right-aligned 5 pixels to the left of the star.
            ctx.method_51433(this.field_22793, ns, starX - 5 - nsWidth, rowTop + 3, 0xFF7A7A7A, false);
        }
        ctx.method_44380();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (insideList(mouseX, mouseY)) {
            // Row index from the click offset: a click 30 pixels below listY with scroll 4 maps to
            // 4 + 30/13 = 6.
            int idx = scroll + (int) ((mouseY - listY) / rowHeight);
            if (idx >= 0 && idx < filtered.size()) {
                ParticleInfo info = filtered.get(idx);
                // Clicks in the rightmost 13 pixels toggle the favourite instead of selecting, and
                // the refilter then moves that row into or out of the top group.
                if (mouseX >= listX + listWidth - 13) {
                    // Favourite star hit-zone.
                    LormeLioConfig.get().toggleFavorite(info.id().toString());
                    applyFilter(searchField.method_1882());
                } else {
                    select(info);
                }
                // The click is consumed only when it lands on an existing row; other clicks go on
                // to the widgets.
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (insideList(mouseX, mouseY)) {
            // Each wheel event moves one row whatever its size; for example 50 rows in a 130-pixel
            // list show 10 rows, so maxScroll is 40.
            int visibleRows = Math.max(1, listHeight / rowHeight);
            int maxScroll = Math.max(0, filtered.size() - visibleRows);
            scroll = clamp(scroll - (int) Math.signum(verticalAmount), 0, maxScroll);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25393() {
        scene.tick();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        // parent is null when opened through LormeLioClient.
        this.field_22787.method_1507(this.parent);
    }

    // ------------------------------------------------------------------ actions

    private void select(ParticleInfo info) {
        selected = info;
        scene.setSelected(info);
        // A parameterized particle starts from the hint text for its path, or from {} when there
        // is no hint; a simple particle gets empty text.
        if (info == null || info.isSimple()) {
            lastParamText = "";
        } else {
            String def = ParticleDataHints.paramsFor(info.path());
            lastParamText = def.isEmpty() ? "{}" : def;
        }
        applyParamFieldState();
    }

    /**
     * Shows the field only for a parameterized selection and loads lastParamText into it, then
     * resizes the panel and reparses the text now in the field.
     */
    private void applyParamFieldState() {
        boolean show = selected != null && !selected.isSimple();
        if (paramField != null) {
            paramField.method_1862(show);
            paramField.method_1852(show ? lastParamText : "");
        }
        updatePanelLayout();
        reparseParams();
    }

    private void updatePanelLayout() {
        boolean show = selected != null && !selected.isSimple();
        // With the field showing, the panel stops 30 pixels above the buttons to clear the
        // 18-pixel field at firstButtonY-24; otherwise it stops 8 pixels above them.
        int bottom = show ? firstButtonY - 30 : firstButtonY - 8;
        panelH = Math.max(rowHeight, bottom - listY);
    }

    private void reparseParams() {
        if (selected == null || selected.isSimple()) {
            parsedEffect = null;
            paramsValid = true;
            return;
        }
        // The id is followed directly by the parameter text; once the field exists, its text is
        // used rather than lastParamText.
        String full = selected.id().toString() + (paramField != null ? paramField.method_1882() : lastParamText);
        parsedEffect = ParticleEffectParser.parseOrNull(full);
        // A parse failure, or having no world loaded, both count as invalid parameters.
        paramsValid = parsedEffect != null;
    }

    private void togglePlay(class_4185 button) {
        scene.setPlaying(!scene.isPlaying());
        button.method_25355(class_2561.method_43470(scene.isPlaying() ? "Pause" : "Play"));
    }

    private void onTestLocally() {
        if (selected == null) {
            setToast(class_2561.method_43470("Select a particle first"));
            return;
        }
        // The config switch gates every spawn; 24 particles are scattered around a point ahead of
        // the player.
        if (!LormeLioConfig.get().enableLocalTestSpawn) {
            setToast(class_2561.method_43470("Local test spawn is disabled in config"));
            return;
        }
        boolean ok;
        // Simple particles are spawned straight from their info, while parameterized ones spawn
        // only from a successful parse.
        if (selected.isSimple()) {
            ok = LocalParticleSpawner.spawnInFront(selected, 24);
        } else if (parsedEffect != null) {
            ok = LocalParticleSpawner.spawnInFront(parsedEffect, 24);
        } else {
            setToast(class_2561.method_43470("Invalid parameters — fix them first"));
            return;
        }
        setToast(class_2561.method_43470(ok
                ? "Spawned in front of you — close this screen to view"
                : "Preview unavailable"));
    }

    private void onCopyCommand() {
        if (selected == null) {
            setToast(class_2561.method_43470("Select a particle first"));
            return;
        }
        // Copies the same command the preview shows, including the current parameter text.
        this.field_22787.field_1774.method_1455(commandFor(selected));
        setToast(class_2561.method_43471("message.lormelio.copied"));
    }

    private String commandFor(ParticleInfo info) {
        ParticleCommandBuilder builder = new ParticleCommandBuilder();
        // Parameters are added only for a parameterized particle whose field text is non-empty.
        if (!info.isSimple() && paramField != null && !paramField.method_1882().isEmpty()) {
            builder.parameters(paramField.method_1882());
        }
        return builder.build(info);
    }

    private void applyFilter(String query) {
        filtered.clear();
        // The query is lower-cased in the root locale and trimmed; an empty query passes every
        // entry the modded-particle setting allows.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        LormeLioConfig cfg = LormeLioConfig.get();
        // Collection stops at particleLimit matches, with a floor of 1, before sorting, so with a
        // limit of 50 a favourite beyond the first 50 registry matches is not shown.
        int limit = Math.max(1, cfg.particleLimit);
        for (ParticleInfo info : all) {
            if (!cfg.showModdedParticles && info.isModded()) {
                continue;
            }
            if (!q.isEmpty()) {
                // A newline, which the field never holds, keeps a match from spanning the id's end
                // and the name's start.
                String haystack = (info.id() + "\n" + info.displayName()).toLowerCase(Locale.ROOT);
                if (!haystack.contains(q)) {
                    continue;
                }
            }
            filtered.add(info);
            if (filtered.size() >= limit) {
                break;
            }
        }
        // Favourites first, then the rest of the filtered list.
        filtered.sort((a, b) -> {
            boolean fa = cfg.isFavorite(a.id().toString());
            boolean fb = cfg.isFavorite(b.id().toString());
            return fa == fb ? 0 : (fa ? -1 : 1);
        });
        // Every refilter, including a favourite toggle, scrolls back to the top.
        scroll = 0;
    }

    private boolean insideList(double mouseX, double mouseY) {
        // Inclusive bounds that match the list's background rectangle.
        return mouseX >= listX && mouseX <= listX + listWidth
                && mouseY >= listY && mouseY <= listY + listHeight;
    }

    private void setToast(class_2561 text) {
        toast = text;
        // A new toast replaces the previous one and restarts the 2.5-second window.
        toastUntil = System.currentTimeMillis() + 2500L;
    }

    /**
     * When min exceeds max the result is min.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
