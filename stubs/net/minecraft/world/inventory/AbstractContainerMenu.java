// Stand-in for Minecraft's menu: slots, synced data, stack moving, and the client copy it syncs to.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData added) {
        data.add(added);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.level().getBlockState(access.pos()).m_60734_() == block
                && player.m_20275_(access.pos().x() + 0.5D, access.pos().y() + 0.5D, access.pos().z() + 0.5D) <= 64.0D;
    }

    // Sends every data value to the client copy, as the server does each tick.
    public void broadcastChanges() {
        for (int d = 0; remote != null && d < data.size(); d++) {
            for (int i = 0; i < data.get(d).m_6499_(); i++) {
                remote.data.get(d).m_8050_(i, data.get(d).m_6413_(i));
            }
        }
    }

    // First tops up stacks of the same item, then fills empty slots that accept the stack.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                int room = Math.min(slot.getMaxStackSize(stack), stack.m_41741_()) - there.m_41613_();
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there) && room > 0) {
                    int count = Math.min(room, stack.m_41613_());
                    there.m_41769_(count);
                    stack.m_41774_(count);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    int count = Math.min(room, stack.m_41613_());
                    // Keeps filling empty slots until the stack runs out, where Minecraft's method
                    // stops after the first empty slot it fills.
                    slot.m_5852_(stack.copyWithCount(count));
                    stack.m_41774_(count);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
