// Stand-in for the platform's configurator type.
package ncsa.tools.elf.core;

import java.io.File;
import java.util.Properties;

import ncsa.tools.elf.core.exceptions.ConfigurationException;
import ncsa.tools.elf.core.internal.ElfEventSupport;

public interface ElfConfigurator {

	void configure(File bootstrapHome, Properties bootstrapProperties) throws ConfigurationException;

	void setBootstrapHome(String home);

	String getBootstrapHome();

	ElfEventSupport getEventManager();

	IIdentityManager getIdentityManager();

	IExecutionManager getExecutionManager();
}
