// Stand-in for Forge's network event context: the sending player and the server's work queue.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void enqueueWork(Runnable work) {
            sender.serverLevel().execute(work);
        }

        // Handling runs on the caller's thread here, so there is no network thread to tell.
        public void setPacketHandled(boolean handled) {
        }
    }
}
