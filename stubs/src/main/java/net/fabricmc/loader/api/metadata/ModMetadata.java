// Stand-in for Fabric Loader's ModMetadata.
package net.fabricmc.loader.api.metadata;

import java.util.List;

public record ModMetadata(String getId, String getName, String getDescription, String getVersion, List<Person> getAuthors) {
}
