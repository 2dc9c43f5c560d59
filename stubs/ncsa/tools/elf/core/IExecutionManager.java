// Stand-in for the platform's execution manager type.
package ncsa.tools.elf.core;

import java.util.List;

import ncsa.tools.elf.core.exceptions.ActivationException;
import ncsa.tools.elf.core.exceptions.InitializationException;
import ncsa.tools.elf.core.types.ElfContainer;
import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.HeirarchicalProgressMonitor;

public interface IExecutionManager {

	ElfContainerScript createNewContainerScript(String identityValue);

	void execute(ElfContainer container, ElfContainerScript script) throws InitializationException, ActivationException;

	void execute(ElfContainerScript script, HeirarchicalProgressMonitor monitor) throws InitializationException, ActivationException;

	List getEnvironmentProperties();

	ElfContainer createNewContainer();
}
