// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	
	private Map<String, Object> values;
	
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		try{
			config.values = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		} catch(Exception e){
			throw new RuntimeException(e);
		}
		return config;
	}
	
	public String getString(String path){
		// Unlike Bukkit, dotted paths reach no nested section.
		return (String) values.get(path);
	}
	
	public List<String> getStringList(String path){
		return (List<String>) values.get(path);
	}
}
