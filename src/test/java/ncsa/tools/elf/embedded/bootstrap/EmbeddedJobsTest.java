/*
 * Checks the embedded bootstrap, execution manager and container against the stub platform, using
 * Runnable modules that add their word to ran and a Monitor that writes each progress call into a
 * string. The bootstrap helper configures an EmbeddedBootstrap over the temporary folder, sets a
 * script and initializes it. The platform helper instead configures the shared ElfPlatform through
 * NonConfiguringBootstrap with this test's own identity and event managers. ElfPlatform holds one
 * static instance, so every test first calls one of the two helpers. The tests then check run
 * order, the progress log, failure codes, identities, container configuration and cancellation.
 */
package ncsa.tools.elf.embedded.bootstrap;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import ncsa.tools.common.types.Configuration;
import ncsa.tools.elf.core.ElfPlatform;
import ncsa.tools.elf.core.IIdentityManager;
import ncsa.tools.elf.core.exceptions.ConfigurationException;
import ncsa.tools.elf.core.internal.ElfEventSupport;
import ncsa.tools.elf.core.internal.ElfIdentityManager;
import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.RootProgressMonitor;
import ncsa.tools.elf.embedded.container.EmbeddedElfContainer;
import ncsa.tools.elf.embedded.managers.EmbeddedExecutionManager;
import ncsa.tools.elf.embedded.osgi.Activator;
import ncsa.tools.elf.runtime.exceptions.RunException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EmbeddedJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Words of the modules that ran, in run order; JUnit builds a new test object for each test,
	 * so the list starts empty every time.
	 */
	private List ran = new LinkedList();
	private Monitor monitor = new Monitor();
	/**
	 * Only cancelStopsLaterModules sets this, and a "cancel" module reads it, so that word needs
	 * the field set before the script starts.
	 */
	private EmbeddedElfContainer container;
	private ElfIdentityManager ids = new ElfIdentityManager("base");
	private ElfEventSupport events = new ElfEventSupport();

	/**
	 * Keeps every progress call as text: beginTask adds its total with no separator, worked adds
	 * "+" and its amount, and done adds " done".
	 */
	private class Monitor extends RootProgressMonitor {
		String log = "";

		Monitor() {
			// Starts uncanceled, so the container's loop can run every module.
			super(false);
		}

		public void beginTask(String name, int total) {
			log += total;
		}

		public void worked(int work) {
			log += "+" + work;
		}

		public void done() {
			log += " done";
		}
	}

	// Records its word; "fail" throws and "cancel" cancels the container.
	private class Module implements Runnable {
		private String word;

		Module(String word) {
			this.word = word;
		}

		public void run() {
			ran.add(word);
			if (word.equals("fail")) {
				throw new IllegalStateException(word);
			}
			if (word.equals("cancel")) {
				container.cancel();
			}
		}
	}

	/**
	 * Each word becomes one Module, kept in the order given, so ran shows the order in which the
	 * container ran them.
	 */
	private ElfContainerScript script(String... words) {
		ElfContainerScript script = new EmbeddedExecutionManager().createNewContainerScript("demo");
		for (int i = 0; i < words.length; i++) {
			script.addModule(new Module(words[i]));
		}
		return script;
	}

	/**
	 * Home and monitor are set before configure, and the script is built after configure and set
	 * before initialize. The monitor field is read when the helper is called, so reassigning it
	 * changes later calls.
	 */
	private EmbeddedBootstrap bootstrap(String... words) throws Exception {
		EmbeddedBootstrap bootstrap = new EmbeddedBootstrap();
		bootstrap.setBootstrapHome(folder.getRoot());
		bootstrap.setProgressMonitor(monitor);
		bootstrap.configure();
		bootstrap.setContainerScript(script(words));
		bootstrap.initialize();
		return bootstrap;
	}

	private void platform() {
		NonConfiguringBootstrap platform = new NonConfiguringBootstrap();
		platform.setBootstrapHome(folder.getRoot());
		platform.setIdentityManager(ids);
		platform.setEventManager(events);
		platform.setExecutionManager(new EmbeddedExecutionManager());
		platform.configure();
	}

	@Test
	public void bootstrapRunsModulesInOrder() throws Exception {
		EmbeddedBootstrap bootstrap = bootstrap("alpha", "beta");
		bootstrap.start();
		assertEquals(Arrays.asList("alpha", "beta"), ran);
		// beginTask logs its total of 100, each of the two modules is followed by worked(1), and
		// then done is called, which gives "100+1+1 done".
		assertEquals("100+1+1 done", monitor.log);
		assertTrue(new File(folder.getRoot(), "work").isDirectory());
		assertEquals(folder.getRoot().getAbsolutePath(), bootstrap.container.getContainerConfiguration().getProperty("bootstrap.home"));
		// Starts as well when no progress monitor was given.
		monitor = null;
		// ran is never cleared inside a test, so gamma is appended after alpha and beta.
		bootstrap("gamma").start();
		assertEquals(Arrays.asList("alpha", "beta", "gamma"), ran);
	}

	@Test
	public void failuresAreReported() throws Exception {
		EmbeddedBootstrap bootstrap = bootstrap("fail", "beta");
		try {
			bootstrap.start();
			fail();
		} catch (RunException e) {
			// The first module throws IllegalStateException, and start is expected to report it as
			// a RunException with code 1.
			assertEquals(1, e.getCode());
		}
		// No "+1" appears, because the failing module throws before worked(1) is reached, yet done
		// is still expected.
		assertEquals("100 done", monitor.log);
		// Throws if start left the logging listener attached.
		ElfPlatform.getInstance().getEventManager().addProducerHandler(bootstrap.filter, bootstrap.loggingListener);
		// "missing" is never created, so this home is not a directory.
		bootstrap.setBootstrapHome(new File(folder.getRoot(), "missing"));
		try {
			bootstrap.configure();
			fail();
		} catch (ConfigurationException e) {
		}
	}

	@Test
	public void identityComesFromPlatform() throws Exception {
		EmbeddedBootstrap bootstrap = bootstrap();
		// The id set here is expected to be ignored in favour of the platform-derived id that is
		// checked next.
		bootstrap.setInstanceId("other");
		IIdentityManager ids = ElfPlatform.getInstance().getIdentityManager();
		assertEquals(ids.getIdForChild(ids.getBaseId(), "bootstrap", "elf"), bootstrap.getInstanceId());
		// Java evaluates the arguments left to right, so the new Activator is already the static
		// default when getPlugin runs; getPlugin must return that current default.
		assertSame(new Activator(), bootstrap.getPlugin());
	}

	@Test
	public void nonConfiguringBootstrapHandsOnItsManagers() {
		platform();
		ElfPlatform elf = ElfPlatform.getInstance();
		assertEquals(folder.getRoot().getAbsolutePath(), elf.getBootstrapHome());
		assertSame(ids, elf.getIdentityManager());
		assertSame(events, elf.getEventManager());
	}

	@Test
	public void executionManagerRunsScriptInNewContainer() throws Exception {
		platform();
		ElfContainerScript script = script("alpha", "beta");
		// The stub identity manager joins parent, type and value, so getIdForChild("base",
		// "useCase", "demo") gives "base/useCase:demo". This shows that the script id comes from
		// the identities handed in by platform().
		assertEquals("base/useCase:demo", script.getInstanceId());
		EmbeddedExecutionManager manager = new EmbeddedExecutionManager();
		Configuration configuration = manager.createNewContainer().getContainerConfiguration();
		assertEquals(folder.getRoot().getAbsolutePath(), configuration.getProperty("bootstrap.home"));
		// The working directory is expected to be the "work" folder directly under the bootstrap
		// home.
		assertEquals(new File(folder.getRoot(), "work").getAbsolutePath(), configuration.getProperty("base.working.dir"));
		manager.execute(script, monitor);
		assertEquals(Arrays.asList("alpha", "beta"), ran);
		assertEquals("100+1+1 done", monitor.log);
	}

	@Test
	public void cancelStopsLaterModules() throws Exception {
		platform();
		container = new EmbeddedElfContainer(script("cancel", "beta"));
		container.initialize();
		// The container's loop checks for cancellation before each module, so calling cancel()
		// inside the first module is expected to keep "beta" from running.
		container.start();
		assertEquals(Arrays.asList("cancel"), ran);
	}
}
