/* Stand-in for the Bukkit API: a YAML file read and written with SnakeYAML, its dotted paths stored as nested sections. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> daten = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object inhalt = schluessel(new Yaml().load(in));
				if (inhalt instanceof Map)
					cfg.daten = (Map<String, Object>) inhalt;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}

	// YAML reads a key such as 0 as a number: every key comes back as a string
	private static Object schluessel(Object wert) {
		if (!(wert instanceof Map))
			return wert;
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) wert).entrySet())
			map.put(String.valueOf(e.getKey()), schluessel(e.getValue()));
		return map;
	}

	private Object get(String path) {
		Object wert = daten;
		for (String teil : path.split("\\.")) {
			if (!(wert instanceof Map))
				return null;
			wert = ((Map<?, ?>) wert).get(teil);
		}
		return wert;
	}

	public int getInt(String path) {
		Object wert = get(path);
		return wert instanceof Number ? ((Number) wert).intValue() : 0;
	}

	public String getString(String path) {
		Object wert = get(path);
		return wert == null ? null : wert.toString();
	}

	public List<String> getStringList(String path) {
		List<String> liste = new ArrayList<>();
		Object wert = get(path);
		if (wert instanceof List)
			for (Object zeile : (List<?>) wert)
				liste.add(String.valueOf(zeile));
		return liste;
	}

	public ItemStack getItemStack(String path) {
		Object wert = get(path);
		if (!(wert instanceof Map))
			return null;
		Map<?, ?> item = (Map<?, ?>) wert;
		// Any map at the path becomes an item here; Bukkit gives null for a value that is not a
		// serialized ItemStack.
		return new ItemStack((String) item.get("type"), ((Number) item.get("amount")).intValue());
	}

	public void set(String path, Object value) {
		String[] teile = path.split("\\.");
		Map<String, Object> map = daten;
		for (int i = 0; i < teile.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(teile[i], k -> new LinkedHashMap<String, Object>());
		// An item is written as a plain map of type and amount, without the serialization marker
		// and, where present, the item meta that Bukkit writes.
		if (value instanceof ItemStack) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("type", ((ItemStack) value).getType());
			item.put("amount", ((ItemStack) value).getAmount());
			value = item;
		}
		if (value == null)
			map.remove(teile[teile.length - 1]);
		else
			map.put(teile[teile.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions optionen = new DumperOptions();
		optionen.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(optionen).dump(daten).getBytes(StandardCharsets.UTF_8));
	}
}
