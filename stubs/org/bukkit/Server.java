// Bukkit stand-in: the server and its plugin manager.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	
	private static Listener listener;
	
	public Server getPluginManager(){
		return this;
	}
	
	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		Server.listener = listener;
	}
	
	public static void main(String[] args) throws Exception{
		Map<String, ?> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin.dataFolder = new File(args[0], (String) plugin.get("name"));
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).newInstance();
		main.onEnable();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] line = input.nextLine().split("/", 2);
			PlayerCommandPreprocessEvent evt = new PlayerCommandPreprocessEvent();
			evt.player = Arrays.asList(line[0].split(" "))::contains;
			evt.message = "/" + line[1];
			for(Method method : listener.getClass().getMethods()){
				// Calls each annotated method regardless of priority or parameter type, unlike
				// Bukkit.
				if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, evt);
			}
			String[] words = line[1].split(" ");
			String label = words[0].toLowerCase();
			if(!evt.cancelled && ((Map<?, ?>) plugin.get("commands")).containsKey(label)){
				main.onCommand(evt.player, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
