// Stand-in for the platform's event manager.
package ncsa.tools.elf.core.internal;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ncsa.tools.elf.core.listeners.LoggingEventListener;
import ncsa.tools.events.exceptions.EventSupportException;
import ncsa.tools.events.types.filters.LocalEventFilter;

public class ElfEventSupport {

	private List listeners = new LinkedList();

	public void addProducerHandler(LocalEventFilter filter, LoggingEventListener listener) throws EventSupportException {
		if (listeners.contains(listener)) {
			throw new EventSupportException("Listener already added");
		}
		listeners.add(listener);
	}

	public void removeProducerHandler(LocalEventFilter filter, LoggingEventListener listener) {
		listeners.remove(listener);
	}

	public void fireEvent(Object event) {
		Iterator i = listeners.iterator();
		while(i.hasNext()) {
			((LoggingEventListener)i.next()).handleEvent(event);
		}
	}
}
