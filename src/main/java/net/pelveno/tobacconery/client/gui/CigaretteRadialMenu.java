package net.pelveno.tobacconery.client.gui;

import net.pelveno.tobacconery.item.ModItems;
import net.pelveno.tobacconery.network.SpawnCigarettePayload;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class CigaretteRadialMenu extends Screen {
    /**
     * Each entry's position in this array is the number sent in SpawnCigarettePayload, so
     * reordering or inserting entries changes which item a given number means.
     */
    private final ItemStack[] cigarettes = {
            new ItemStack(ModItems.UNLIT_CREATIVE_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_MENTHOL_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_STRONG_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_BLUEBERRY_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_FIRE_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_FRUIT_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_JUMPER_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_SABBATH_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_TURTLE_CIGARETTE.get()),
            new ItemStack(ModItems.UNLIT_DEATH_CIGARETTE.get())
    };

    /**
     * -1 means nothing is hovered, and clicks are then ignored. The value is recomputed every
     * frame in render, so a click uses the last rendered selection.
     */
    private int selectedIndex = -1;

    public CigaretteRadialMenu() {
        super(Component.translatable("gui.tobacconery.radial_menu.title"));
    }

    /**
     * Returning false keeps the game running while the menu is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        int centerY = this.height / 2;
        int radius = 60;
        int slices = cigarettes.length;

        // 1. Calculamos el ángulo base de cada porción
        // Si hay 11 cigarros, cada uno ocupa un "pedazo" de 360 / 11 grados.
        double anglePerSlice = 360.0 / slices;

        // 2. Calculamos el ángulo del ratón desde el centro de la pantalla
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;

        // Grados base desde el Este (positivo X, 0 grados). Sumamos 90 para que el Norte sea 0.
        double angleToMouse = Math.toDegrees(Math.atan2(dy, dx)) + 90.0;
        // atan2 returns -180..180, so after adding 90 the angle is brought back into [0, 360).
        if (angleToMouse < 0) angleToMouse += 360;
        if (angleToMouse >= 360) angleToMouse -= 360;

        // 3. Ajustamos el desfase visual para que la "primera porción" quede centrada en el Norte (Arriba)
        double hoverAngle = angleToMouse + (anglePerSlice / 2.0);
        if (hoverAngle >= 360) hoverAngle -= 360;

        // 4. Comprobar distancia al centro (Zona muerta de 20px)
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > 20) {
            // Se detecta de forma exacta a cuál cigarro pertenece según el ángulo
            selectedIndex = (int) (hoverAngle / anglePerSlice);
            // Guards against rounding, so the index never goes past the end of cigarettes.
            if (selectedIndex >= slices) selectedIndex = slices - 1;
        } else {
            selectedIndex = -1;
        }

        // 5. Renderizado espacial de los cigarros
        for (int i = 0; i < slices; i++) {
            // Convertir la posición lógica N a una posición visual del círculo (resta 90 para que Norte sea Y-)
            double rad = Math.toRadians((i * anglePerSlice) - 90.0);

            // Subtracting 8 centres the 16px item icon on the circle point.
            int itemX = centerX + (int) (Math.cos(rad) * radius) - 8;
            int itemY = centerY + (int) (Math.sin(rad) * radius) - 8;

            // Remarcado gráfico blanco semitransparente
            if (i == selectedIndex) {
                // The 24px box leaves a 4px margin around the icon.
                graphics.fill(itemX - 4, itemY - 4, itemX + 20, itemY + 20, 0x55FFFFFF);

                // Nombre del cigarro sobre la rueda
                graphics.drawCenteredString(this.font, cigarettes[i].getHoverName(), centerX, centerY - radius - 35, 0xFFFFFF);
            }

            graphics.renderItem(cigarettes[i], itemX, itemY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0 && selectedIndex != -1) { // Si es Clic Izquierdo y hay algo bajo el Mouse
            PacketDistributor.sendToServer(new SpawnCigarettePayload(selectedIndex));
            // Closing right after sending means one click sends exactly one request.
            this.onClose();
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
