// Stand-in for Forge's event bus: each listener gets the events of its own type.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
                // A listener's event type is erased from the lambda, so a failed cast of this very
                // event is how a listener of another type shows; any other failure goes on up.
                if (!String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " ")) {
                    throw e;
                }
            }
        });
    }

    @Override
    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
