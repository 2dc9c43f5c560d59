// Stand-in for the host: starts the bundle and runs one container script, one module per word.
package ncsa.tools.elf.launcher;

import java.io.File;

import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.RootProgressMonitor;
import ncsa.tools.elf.embedded.bootstrap.EmbeddedBootstrap;
import ncsa.tools.elf.embedded.managers.EmbeddedExecutionManager;
import ncsa.tools.elf.embedded.osgi.Activator;
import ncsa.tools.elf.runtime.exceptions.RunException;

import org.apache.log4j.BasicConfigurator;

public class EmbeddedLauncher {

	public static void main(String[] args) {
		BasicConfigurator.configure();
		new Activator();
		EmbeddedBootstrap bootstrap = new EmbeddedBootstrap();
		bootstrap.setBootstrapHome(new File(args[0]));
		bootstrap.setProgressMonitor(new RootProgressMonitor(false));
		try {
			bootstrap.configure();
			ElfContainerScript script = new EmbeddedExecutionManager().createNewContainerScript(args[1]);
			for (int i = 2; i < args.length; i++) {
				final String word = args[i];
				script.addModule(new Runnable() {
					public void run() {
						System.out.println(word);
					}
				});
			}
			bootstrap.setContainerScript(script);
			bootstrap.initialize();
			bootstrap.alive();
			System.out.println(bootstrap.getInstanceId() + " " + script.getInstanceId() + " " + bootstrap.getPlugin().getClass().getName());
			bootstrap.start();
			bootstrap.success();
		} catch (Exception e) {
			bootstrap.failed(e);
			System.exit(e instanceof RunException ? ((RunException)e).getCode() : 1);
		}
	}
}
