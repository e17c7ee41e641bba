// Stand-in for Minecraft's ArmorItem: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    /**
     * The material is ignored here; the game sets durability and defense from it.
     */
    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties);
        this.slot = slot;
    }

    /** Using it puts it on in its slot when that slot is empty, as the host does. */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6844_(slot).m_41619_()) return InteractionResultHolder.fail(stack);
        player.m_8061_(slot, stack.m_41777_());
        stack.m_41764_(0);
        return InteractionResultHolder.success(stack);
    }
}
